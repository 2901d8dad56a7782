/*
 * Serializable description of a group: its title, id, a time value with its display label, the
 * main JSON object and a list of trivia JSON objects. The constructor does not set status or
 * statusType, so they start as null and 0 until setStatus and setStatusType are called. A single
 * instance can be held in the application's static groupData field.
 */
package app.alvovel.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class GroupData implements Serializable {

    String title, status, groupId, timeTitle;
    int time, statusType;
    JSONObject jsonMain;
    ArrayList<JSONObject> triviaJsonList;

    /**
     * The argument order differs from the field order, with timeTitle coming before the int time.
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public GroupData(String title, String groupId, String timeTitle, int time, JSONObject jsonObject, ArrayList<JSONObject> triviaJsonList) {
        this.title = title;
        this.groupId = groupId;
        this.time = time;
        this.timeTitle = timeTitle;
        this.jsonMain = jsonObject;
        this.triviaJsonList = triviaJsonList;

    }

    public String getGroupId() {
        return groupId;
    }

    public JSONObject getJsonMain() {
        return jsonMain;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusType() {
        return statusType;
    }

    public int getTime() {
        return time;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<JSONObject> getTriviaJsonList() {
        return triviaJsonList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setJsonMain(JSONObject jsonMain) {
        this.jsonMain = jsonMain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTriviaJsonList(ArrayList<JSONObject> triviaJsonList) {
        this.triviaJsonList = triviaJsonList;
    }
}
