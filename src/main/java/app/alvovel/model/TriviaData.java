/*
 * Mutable holder of a converted text, an audio text, a translation code and a source JSON object.
 */
package app.alvovel.model;

import org.json.JSONObject;

public class TriviaData {

    String convertText, audioText;
    /**
     * Starts as an empty string rather than null, so getTranslationCode returns null only if
     * setTranslationCode was given null.
     */
    String  translationCode = "";
    JSONObject jsonObject;

    /**
     * The constructor does not set audioText, so it stays null until setAudioText is called.
     */
    public TriviaData(String convertText, JSONObject jsonObject) {
        this.convertText = convertText;
        this.jsonObject = jsonObject;
    }

    public String getAudioText() {
        return audioText;
    }

    public String getConvertText() {
        return convertText;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getTranslationCode() {
        return translationCode;
    }

    public void setAudioText(String audioText) {
        this.audioText = audioText;
    }

    public void setConvertText(String convertText) {
        this.convertText = convertText;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setTranslationCode(String translationCode) {
        this.translationCode = translationCode;
    }
}
