/*
 * Mutable holder of a title, a value string and a source JSON object, plus an isStar flag that
 * starts false until setStar changes it. Lists of it are kept in the application's static
 * postGlobalArrayList and resourcesGlobalArrayList.
 */
package app.alvovel.model;

import org.json.JSONObject;

public class PostArticleConvertData {
    String title, value;
    boolean isStar = false;
    JSONObject jsonObject;

    public PostArticleConvertData(String title, String value, JSONObject jsonObject) {
        this.title = title;
        this.value = value;
        this.jsonObject = jsonObject;
    }


    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
