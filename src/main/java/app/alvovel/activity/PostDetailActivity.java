/*
 * Shows the question-and-answer entries of one post, which arrives as a JSON string in the "data"
 * extra, under two tabs: all entries fetched from the server and entries the user has starred on
 * the device. setData builds both adapters and asks Firebase for a fresh ID token. When the token
 * arrives, getPostDetail requests the entries for the post's "id", translates them when the saved
 * language code is not "en", and sorts them by "sortIndex". Starred entries are kept in
 * preferences as a JSON array string under "star_" plus the post id; the toggle callbacks rewrite
 * that string and getAllSaved reads it back. If there is no connection at start, setup waits on a
 * 3-second polling timer.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.PostDetailAdapter;
import app.alvovel.adapter.PostDetailSavedAdapter;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityPostDetailBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.interfac.PostItemClickPosition;
import app.alvovel.interfac.RemoveFavPosition;
import app.alvovel.model.PostArticleConvertData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three callback interfaces are how the adapters report taps back here. itemClickPosition and
 * postItemClickPosition toggle a star for a row of postArrayList, and removePosition unstars a row
 * of postSavedArrayList.
 */
public class PostDetailActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition, RemoveFavPosition, PostItemClickPosition {

    ActivityPostDetailBinding binding;
    Context context;
    APIServer apiServer;
    PostDetailAdapter postDetailAdapter;
    PostDetailSavedAdapter postDetailSavedAdapter;

    JSONObject jsonObject;
    /**
     * Backs postDetailAdapter. It is cleared and refilled in place and followed by
     * notifyDataSetChanged, so the instance handed to the adapter must never be reassigned.
     */
    ArrayList<PostArticleConvertData> postArrayList = new ArrayList<>();
    /**
     * Backs postDetailSavedAdapter. getAllSaved rebuilds it from preferences each time the Starred
     * tab is opened, and removePosition shrinks it.
     */
    ArrayList<PostArticleConvertData> postSavedArrayList = new ArrayList<>();
    Translate translate;

    private FirebaseAuth mAuth;

    ProgressDialog pd;
    /**
     * Used only when the screen opens offline. It is cancelled from inside its own task as soon as
     * a connection is seen, and at destroy.
     */
    Timer timer = new Timer();
    /**
     * Read once in initialize. "en" means texts are shown as received; any other value is passed
     * to Translate as the target language.
     */
    String languageCode;
    /**
     * Built in setData as "star_" plus the post id, for example "star_42". Every star read and
     * write uses it, so it must be set before the tab listeners or adapter callbacks run.
     */
    String preferenceKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        // Online, the four setup steps run at once behind a loading dialog. Offline, the dialog
        // shows the no-internet message, and that same dialog stays up until getPostDetail
        // dismisses it after the data loads.
        if (Utility.isConnectedToInternet(context)) {
            pd = Utility.showProgressDialog(context);
            setView();
            setData();
            setListener();
            setColor();
        } else {
            pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
            // Poll for connectivity and load the screen once it is back
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own background thread, first at once and
                    // then every 3000 ms. It only checks connectivity there and leaves all view
                    // work to the main thread.
                    if (Utility.isConnectedToInternet(context)) {
                        // Cancelling before posting makes setup run exactly once. Without it,
                        // every later tick while connected would post setup again.
                        timer.cancel();
                        // Setup touches views and adapters, so it is posted to the main looper
                        // rather than run on the timer thread.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                setView();
                                setData();
                                setListener();
                                setColor();
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                }
            }, 0, 3000);
        }
    }

    private void initialize() {
        context = PostDetailActivity.this;
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();
        // Assumes the language preference has already been saved, for example by
        // PrimaryLanguageActivity. The value is only compared with "en" or used as a translation
        // target.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
    }

    private void setView() {

    }

    private void setData() {
        // Fetched before the network request so the Translate instance is ready when the response
        // callback needs it.
        getTranslateService();
        try {
            // The parsed post supplies "id", which keys both the star preference and the API
            // request, and "title", which fills the header texts.
            jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            preferenceKey = "star_" + jsonObject.getString("id");
            binding.txtSubHeader.setText(jsonObject.getString("title"));
            binding.txtDetail.setText("Deepen your knowledge furthur about " + jsonObject.getString("title"));

            Utility.convertTextView(context, binding.txtHeader);
            Utility.convertTextView(context, binding.txtSubHeader);
            Utility.convertTextView(context, binding.txtDetail);
            Utility.convertTextView(context, binding.txtAllPost);
            Utility.convertTextView(context, binding.txtStarred);
            Utility.convertTextView(context, binding.txtPostNotFound);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Emptied before the adapter is created. getPostDetail fills it later, once the token
        // request completes.
        postArrayList.clear();
        Utility.setLayoutManager(context, binding.rvList, false);
        postDetailAdapter = new PostDetailAdapter(context, postArrayList, this, preferenceKey);
        postDetailSavedAdapter = new PostDetailSavedAdapter(context, postSavedArrayList, this);
        // Runs last so that both adapters exist before the asynchronous response calls
        // notifyDataSetChanged on postDetailAdapter.
        getToken();
    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.llAllPost.setOnClickListener(this);
        binding.llStarred.setOnClickListener(this);

        // Selects the All posts tab at start. The list is usually still empty at this point, so
        // the not-found text shows until getPostDetail switches visibility after the response.
        binding.llAllPost.performClick();
    }

    private void setColor() {
    }

    private void getToken() {
        // Passing true forces a token refresh and needs a signed-in user. Only a successful task
        // stores the token under "token" and then starts getPostDetail, so the token is saved
        // before the request is made; a failed one closes the dialog and shows its message.
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token", idToken);
                    getPostDetail();
                } else {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, task.getException().getMessage());
                }
            }
        });
    }

    public void getPostDetail() {
        try {
            // The post id is the request argument. Results come back through onSuccessArray or
            // onFailureArray.
            apiServer.getPostDetailAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray jsonArray) {
                    try {
                        postArrayList.clear();

                        // For a non-English language, each row starts with the English question
                        // and answer, which also go into these lists at the same index, so
                        // translation i replaces row i. For example, 3 entries give 3 strings per
                        // list and 3 rows.
                        List<String> strArrayQuestion = new LinkedList<String>();
                        List<String> strArrayAnswer = new LinkedList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (languageCode.equals("en")){
                                postArrayList.add(new PostArticleConvertData(jsonArray.getJSONObject(i).getString("ques"), jsonArray.getJSONObject(i).getString("ans"), jsonArray.getJSONObject(i)));
                            } else {
                                strArrayQuestion.add(jsonArray.getJSONObject(i).getString("ques"));
                                strArrayAnswer.add(jsonArray.getJSONObject(i).getString("ans"));
                                postArrayList.add(new PostArticleConvertData(jsonArray.getJSONObject(i).getString("ques"), jsonArray.getJSONObject(i).getString("ans"), jsonArray.getJSONObject(i)));
                            }
                        }
                        if (!languageCode.equals("en")){
                            translateRows(postArrayList, strArrayQuestion, strArrayAnswer);
                        }

                        // Sorting happens after translation. Sorting earlier would reorder the
                        // rows and break the index pairing with the translation lists.
                        sortArray(postArrayList);
                        // An empty response hides the list and shows the not-found text instead.
                        if (postArrayList.size() == 0){
                            binding.txtPostNotFound.setVisibility(View.VISIBLE);
                            binding.rvList.setVisibility(View.GONE);
                        } else {
                            binding.rvList.setVisibility(View.VISIBLE);
                            binding.txtPostNotFound.setVisibility(View.GONE);
                        }
                        postDetailAdapter.notifyDataSetChanged();

                        // The dialog is dismissed on success, on any exception while processing,
                        // and in onFailureArray, so every path that reaches a callback closes it.
                        Utility.dismissProgressDialog(pd);
                    } catch (Exception e) {
                        Utility.dismissProgressDialog(pd);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureArray(String msg) {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, msg);
                }
            }, jsonObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Orders rows ascending by the integer "sortIndex" in each row's raw JSON. For example, 3, 1,
     * 2 becomes 1, 2, 3. A row whose sortIndex cannot be read compares as equal, and
     * Collections.sort is stable, so such rows keep their relative order.
     */
    private void sortArray(ArrayList<PostArticleConvertData> array){
        Collections.sort(array, new Comparator<PostArticleConvertData>() {
            @Override
            public int compare(PostArticleConvertData o1, PostArticleConvertData o2) {
                try {
                    return Integer.compare(o1.getJsonObject().getInt("sortIndex"), o2.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back, All posts and Starred share this handler. Each tab styles its own label in the
        // semi-bold font with the saffron underline and resets the other tab to regular and
        // divider colour.
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.llAllPost) {
            binding.txtAllPost.setTypeface(Utility.fontSemiBold(context));
            binding.txtStarred.setTypeface(Utility.fontRegular(context));
            binding.viewAllPost.setBackgroundColor(context.getResources().getColor(R.color.saffron));
            binding.viewStarred.setBackgroundColor(context.getResources().getColor(R.color.divider));
            // Swaps the RecyclerView back to the all-posts adapter. Visibility is decided from the
            // already loaded list, without refetching.
            binding.rvList.setAdapter(postDetailAdapter);
            if (postArrayList.size() == 0){
                binding.txtPostNotFound.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            } else {
                binding.rvList.setVisibility(View.VISIBLE);
                binding.txtPostNotFound.setVisibility(View.GONE);
            }
        } else if (v == binding.llStarred) {
            // Rebuilds the starred list from preferences on every tap, so stars toggled on the
            // other tab appear. It also attaches the saved adapter itself.
            getAllSaved();
            binding.txtAllPost.setTypeface(Utility.fontRegular(context));
            binding.txtStarred.setTypeface(Utility.fontSemiBold(context));
            binding.viewAllPost.setBackgroundColor(context.getResources().getColor(R.color.divider));
            binding.viewStarred.setBackgroundColor(context.getResources().getColor(R.color.saffron));
        }
    }

    /**
     * Builds the starred tab from the stored JSON array. An entry with "ques" supplies "ques" and
     * "ans"; otherwise "title" and "shortAnswer" are used. For example,
     * {"title":"X","shortAnswer":"Y"} becomes title X and value Y. With no stored value, the list
     * stays empty and the not-found text shows.
     */
    private void getAllSaved(){
        postSavedArrayList.clear();
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                List<String> strArrayQuestion = new LinkedList<String>();
                List<String> strArrayAnswer = new LinkedList<String>();
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (languageCode.equals("en")){
                        postSavedArrayList.add(new PostArticleConvertData(jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ques") : jsonArray.getJSONObject(i).getString("title"),
                                jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ans") : jsonArray.getJSONObject(i).getString("shortAnswer"), jsonArray.getJSONObject(i)));
                    } else {
                        strArrayQuestion.add(jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ques") : jsonArray.getJSONObject(i).getString("title"));
                        strArrayAnswer.add(jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ans") : jsonArray.getJSONObject(i).getString("shortAnswer"));
                        postSavedArrayList.add(new PostArticleConvertData(strArrayQuestion.get(i), strArrayAnswer.get(i), jsonArray.getJSONObject(i)));
                    }
                }
                // The size check skips the Translate calls when nothing is stored.
                if (postSavedArrayList.size() > 0 && !languageCode.equals("en")){
                    translateRows(postSavedArrayList, strArrayQuestion, strArrayAnswer);
                }
                // Sorted after translation for the same index-pairing reason as in getPostDetail.
                sortArray(postSavedArrayList);
            }
            if (postSavedArrayList.size() == 0) {
                binding.txtPostNotFound.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            } else {
                binding.rvList.setVisibility(View.VISIBLE);
                binding.txtPostNotFound.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed outside the try block, so the saved adapter is attached and refreshed even when
        // parsing the stored value failed.
        binding.rvList.setAdapter(postDetailSavedAdapter);
        postDetailSavedAdapter.notifyDataSetChanged();
    }

    /**
     * Two batched calls, one for all questions and one for all answers, with the source fixed to
     * "en". Row i gets translation i, which relies on the results coming back in input order. A
     * failed translation leaves the rows in English.
     */
    private void translateRows(ArrayList<PostArticleConvertData> rows, List<String> questions, List<String> answers) {
        try {
            List<Translation> translationQuestion = translate.translate(questions,
                    Translate.TranslateOption.sourceLanguage("en"),
                    Translate.TranslateOption.targetLanguage(languageCode));

            List<Translation> translationAnswer = translate.translate(answers,
                    Translate.TranslateOption.sourceLanguage("en"),
                    Translate.TranslateOption.targetLanguage(languageCode));

            for (int i = 0; i < translationQuestion.size(); i++){
                rows.get(i).setTitle(translationQuestion.get(i).getTranslatedText());
                rows.get(i).setValue(translationAnswer.get(i).getTranslatedText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Navigation back goes through Utility.gotoBack in place of the default behaviour.
        Utility.gotoBack(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void itemClickPosition(int position) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                // Toggle: remove the post if already starred, otherwise append it
                boolean found = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(postArrayList.get(position).getJsonObject().getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                        found = true;
                        // Stops at the first match, so one tap removes one stored copy and no
                        // later index is visited after the array has shifted.
                        break;
                    }
                }
                if (!found) {
                    jsonArray.put(postArrayList.get(position).getJsonObject());
                    MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                }
            } else {
                // Nothing is stored yet, so the array starts with this row alone.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(postArrayList.get(position).getJsonObject());
                MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
            }
            // Refreshes the all-posts adapter, which was given preferenceKey when it was built,
            // after the stored stars change.
            postDetailAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removePosition(int position) {
        if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
            try {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(postSavedArrayList.get(position).getJsonObject().getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                        // The row is removed only after the preference is written, which keeps the
                        // list and the stored array in step.
                        postSavedArrayList.remove(position);
                        postDetailSavedAdapter.notifyDataSetChanged();
                        if (postSavedArrayList.size() == 0) {
                            binding.txtPostNotFound.setVisibility(View.VISIBLE);
                            binding.rvList.setVisibility(View.GONE);
                        } else {
                            binding.rvList.setVisibility(View.VISIBLE);
                            binding.txtPostNotFound.setVisibility(View.GONE);
                        }
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void getTranslateService() {
        // Takes the shared Translate instance from GlobalApplication; both getPostDetail and
        // getAllSaved use it.
        translate = GlobalApplication.getTranslateService();
    }

    @Override
    public void postItemClickPosition(int position) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                // Toggle: remove the post if already starred, otherwise append it
                boolean found = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(postArrayList.get(position).getJsonObject().getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    jsonArray.put(postArrayList.get(position).getJsonObject());
                    MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                }
            } else {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(postArrayList.get(position).getJsonObject());
                MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
            }
            postDetailAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
