/*
 * Mutable holder pairing a title and its source JSON object with a selected flag that callers
 * toggle through setSelected.
 */
package app.alvovel.model;

import org.json.JSONObject;

public class CategoryData {

    String title;
    JSONObject jsonObject;
    boolean isSelected;

    public CategoryData(String title, JSONObject jsonObject, boolean isSelected) {
        this.title = title;
        this.jsonObject = jsonObject;
        this.isSelected = isSelected;
    }

    /**
     * This constructor leaves title null, so getTitle returns null until setTitle is called.
     */
    public CategoryData(JSONObject jsonObject, boolean isSelected) {
        this.jsonObject = jsonObject;
        this.isSelected = isSelected;

    }


    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
