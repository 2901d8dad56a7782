/*
 * Serializable holder of up to four strings plus a JSON object. Its constructors fill text1 onward
 * in order and leave the remaining text fields null. Lists of it are kept in the application's
 * static topicArraylist.
 */
package app.alvovel.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ConvertData implements Serializable {
    String text1, text2, text3, text4;
    JSONObject jsonObject;

    /**
     * Only the JSON object is set here, so all four text fields stay null.
     */
    public ConvertData(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * For example, new ConvertData(a, b, c, json) sets text1 to a, text2 to b and text3 to c,
     * while text4 stays null.
     */
    public ConvertData(String text, String text2, String text3, JSONObject jsonObject) {
        this.text1 = text;
        this.text2 = text2;
        this.text3 = text3;
        this.jsonObject = jsonObject;
    }

    public ConvertData(String text, String text2, String text3, String text4, JSONObject jsonObject) {
        this.text1 = text;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.jsonObject = jsonObject;
    }

    public ConvertData(String text, JSONObject jsonObject) {
        this.text1 = text;
        this.jsonObject = jsonObject;
    }

    public ConvertData(String text, String text2, JSONObject jsonObject) {
        this.text1 = text;
        this.text2 = text2;
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }
}
