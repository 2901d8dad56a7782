/*
 * Callback for requests answered with a JSON array, or an error body.
 */
package app.alvovel.api;

import org.json.JSONArray;

public interface APIResponseArray {
    void onSuccessArray(JSONArray jsonArray);
    void onFailureArray(String error);
}
