/*
 * Callback for requests answered with one JSON object, or an error body.
 */
package app.alvovel.api;

import org.json.JSONObject;

public interface APIResponse {
    void onSuccess(JSONObject jsonObject);
    void onFailure(String error);
}
