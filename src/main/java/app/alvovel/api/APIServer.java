/*
 * Wraps the backend's REST endpoints. Each method builds an absolute URL from a fixed base plus a
 * path read from rest.properties, sends one request through AndroidNetworking, and hands the
 * parsed JSON object or array to the caller's APIResponse or APIResponseArray. Calls are
 * asynchronous and return at once, so results only ever arrive through the listener. Most requests
 * carry a bearer token taken from the "token" preference.
 */
package app.alvovel.api;

import android.content.Context;

import app.alvovel.global.MyPreference;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class APIServer {
    /**
     * Every call overwrites subUrl and reads it straight back within the same method to form the
     * URL; mainUrl is the base that all paths are appended to.
     */
    String subUrl = "", mainUrl = "";
    Context context;
    /**
     * Maps keys such as api_topics to endpoint paths. A key absent from the file yields null,
     * which string concatenation turns into the text "null" inside the URL.
     */
    Properties properties;


    public APIServer(Context context) {
        this.context = context;
        // Loaded once per APIServer, so every new instance reads the file again.
        properties = new LoadAssetProperties().loadRESTApiFile(context.getResources(), "rest.properties", context);
        mainUrl = System.getProperty("alvovel.api.url", "https://api.quizbackend.example/api/v1/");
    }

    /**
     * Posts the given purchase body as JSON with the stored token, and the listener receives the
     * server's JSON object reply.
     */
    public void sendPurchaseToServerApi(final APIResponse listener,JSONObject postJsonObject) {
        subUrl = properties.getProperty("api_sendPurchaseToServer");

        // The result of getPreferenceValue is dereferenced with toString, so it must not be null
        // when any authorised call is made.
        AndroidNetworking.post(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .addJSONObjectBody(postJsonObject)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        listener.onSuccess(jsonObject);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only the error body is forwarded and the status code and error detail
                        // are dropped, so listeners get just the raw response text, if there is
                        // any.
                        listener.onFailure(anError.getErrorBody());
                    }
                });
    }

    /**
     * Fetches the topic list without an Authorization header; getTopicWithTokenAPI requests the
     * same api_topics path but sends the token.
     */
    public void getTopicAPI(final APIResponseArray listener) {
        subUrl = properties.getProperty("api_topics");

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    /**
     * Fetches categories, also without a token.
     */
    public void getCategories(final APIResponseArray listener) {
        subUrl = properties.getProperty("api_categories");

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    /**
     * Same endpoint as getTopicAPI, but authorised with the stored bearer token.
     */
    public void getTopicWithTokenAPI(final APIResponseArray listener) {
        subUrl = properties.getProperty("api_topics");

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    public void getForYouTopicAPI(final APIResponseArray listener, String categoryId) {
        // The suffix is joined with "&", so this relies on the api_topics value already holding a
        // query string. categoryId is appended as is, without URL encoding.
        subUrl = properties.getProperty("api_topics") + "&categoryId=" + categoryId;
        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });

    }

    public void getGroupAPI(final APIResponseArray listener, String topicId) {
        // Groups for one topic, filtered by the same query-string pattern with topicId appended
        // unencoded.
        subUrl = properties.getProperty("api_groups") + "&topicId=" + topicId;

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    public void getTriviaAPI(final APIResponseArray listener, String topicId) {
        // Trivia for one topic, filtered by topicId in the same way.
        subUrl = properties.getProperty("api_trivia") + "&topicId=" + topicId;

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    public void getSingleTopicDetailAPI(final APIResponse listener, String id) {
        // Here the id is appended directly to the path, so the singleTopicDetail value must end
        // where the id belongs. Unlike the other keys, this one has no api_ prefix, and the file
        // must use that exact name.
        subUrl = properties.getProperty("singleTopicDetail") + id;

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailure(anError.getErrorBody());
                    }
                });
    }

    public void getSubmitAnswerAPI(final APIResponse listener, String id, JSONObject postObject) {
        // Posts the answer body to a path ending in the given id, and the reply is one JSON
        // object.
        subUrl = properties.getProperty("api_submitAnswer") + id;
        AndroidNetworking.post(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .addJSONObjectBody(postObject)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailure(anError.getErrorBody());
                    }
                });
    }

    /**
     * Takes no id, so the returned score depends only on the token sent.
     */
    public void getOverAllScoreAPI(final APIResponse listener) {
        subUrl = properties.getProperty("api_getOverAllScore");

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailure(anError.getErrorBody());
                    }
                });
    }

    /**
     * Products offered for purchase, delivered as a JSON array.
     */
    public void getPurchaseProductsAPI(final APIResponseArray listener) {
        subUrl = properties.getProperty("api_purchaseProducts");
        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    /**
     * Purchases read from the api_purchased path with the token, delivered as a JSON array.
     */
    public void getMyPurchaseAPI(final APIResponseArray listener) {
        subUrl = properties.getProperty("api_purchased");
        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    public void getTopicScoreAPI(final APIResponse listener, String topicId) {
        // Looked up under the exact key api_getTopiScore, with topicId appended directly to the
        // path.
        subUrl = properties.getProperty("api_getTopiScore") + topicId;
        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailure(anError.getErrorBody());
                    }
                });
    }

    public void getPostDetailAPI(final APIResponseArray listener, String topicId) {
        // Posts for one topic, filtered with "&topicId=" after the api_posts value.
        subUrl = properties.getProperty("api_posts") + "&topicId=" + topicId;

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    public void getArticleDetailAPI(final APIResponseArray listener, String topicId) {
        // Articles for one topic, filtered with "&topicId=" after the api_articles value.
        subUrl = properties.getProperty("api_articles") + "&topicId=" + topicId;

        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

    public void tempArticleDetailAPI(final APIResponseArray listener, String topicId) {
        subUrl = properties.getProperty("api_articles") + "&topicId=" + topicId;

        // Builds and sends the same articles request as getArticleDetailAPI, a plain GET.
        AndroidNetworking.get(mainUrl + subUrl)
                .addHeaders("accept", "application/json")
                .addHeaders("Authorization", "Bearer " + MyPreference.getPreferenceValue(context, "token").toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        listener.onSuccessArray(jsonArray);
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onFailureArray(anError.getErrorBody());
                    }
                });
    }

}
