/*
 * Shows a detail screen for one item passed in as a JSON string in the "data" intent extra, then
 * loads that item's articles from the server into a RecyclerView. Startup waits for a connection:
 * when offline, a timer checks every three seconds and runs the same setup steps on the main
 * thread once the device is online. Setup parses the JSON and binds the adapter to
 * articleDataArrayList. It then refreshes the Firebase ID token and stores it, and only after that
 * requests the articles using the item's "id". When the chosen language is not "en", article
 * titles, texts and the "Read" and "Source" labels are translated before the list is sorted by
 * "sortIndex" and shown.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.adapter.ArticlesDetailAdapter;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityArticlesDetailBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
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

public class ArticlesDetailActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityArticlesDetailBinding binding;
    Context context;
    ProgressDialog pd;
    APIServer apiServer;
    Translate translate;
    /**
     * Handed to the adapter in setData; it is always cleared and refilled in place, then the
     * adapter is told with notifyDataSetChanged.
     */
    ArrayList<PostArticleConvertData> articleDataArrayList =new ArrayList<>();
    ArticlesDetailAdapter articlesDetailAdapter;

    private FirebaseAuth mAuth;

    /**
     * Read once from the "isLanguageSelect" preference; the value "en" turns off all translation
     * in getArticleDetail.
     */
    String languageCode;
    /**
     * Used only on the offline path in onCreate; onDestroy cancels it.
     */
    Timer timer = new Timer();
    /**
     * Parsed from the "data" extra in setData and read again in getArticleDetail for the "id"; it
     * stays null if parsing fails.
     */
    JSONObject jsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArticlesDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();

        if (Utility.isConnectedToInternet(context)) {
            pd = Utility.showProgressDialog(context);

            setView();
            setData();
            setListener();
            setColor();

        } else {
            // The dialog opened here is the one that getArticleDetail later dismisses, whichever
            // path ran setup.
            pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);

            // Starts at once and repeats every 3000 ms. The task runs on the timer's own thread,
            // so the view work has to be posted to the main looper below.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Utility.isConnectedToInternet(context)) {
                        // Cancelling before posting means the setup steps run only once, even if a
                        // later tick would also see a connection.
                        timer.cancel();

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                setView();
                                setData();
                                setListener();
                                setColor();
                            }
                        });
                    }
                }
            }, 0, 3000);

        }
    }

    private void initialize() {
        context = ArticlesDetailActivity.this;
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
    }

    private void setData() {

        // The translation service must be set before the request starts, because the success
        // callback uses it for non-English languages.
        getTranslateService();

        try {
            // The "data" extra must be a JSON object string with a "title"; getArticleDetail also
            // expects an "id" in it.
            jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            binding.txtSubHeader.setText(jsonObject.getString("title"));
            binding.txtDetail.setText("A collection of resources we are reading about " + jsonObject.getString("title"));
            Utility.convertTextView(context, binding.txtHeader);
            Utility.convertTextView(context, binding.txtSubHeader);
            Utility.convertTextView(context, binding.txtDetail);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Cleared before a new adapter is created, so a repeated setup starts from an empty list.
        articleDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvList, false);
        articlesDetailAdapter = new ArticlesDetailAdapter(context,articleDataArrayList);
        binding.rvList.setAdapter(articlesDetailAdapter);

        // Labels are reset to English here; they are replaced only when the callback translates
        // for another language.
        GlobalApplication.Read = "Read";
        GlobalApplication.Source = "Source";

        // Starts the token, request and display chain; nothing is fetched until the token call
        // succeeds.
        getToken();

    }

    private void setView() {

    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
    }

    private void setColor() {

    }

    private void getToken() {
        // Passing true forces a fresh token. A signed-in user is needed, and only a successful
        // task goes on to the request; a failed one closes the dialog and shows its message.
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    // Saved under the "token" preference before getArticleDetail is called.
                    MyPreference.setPreferenceValue(context, "token", idToken);
                    getArticleDetail();
                } else {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, task.getException().getMessage());
                }
            }
        });
    }

    public void getArticleDetail() {
        try {
            apiServer.getArticleDetailAPI(new APIResponseArray() {

                @Override
                    public void onSuccessArray(JSONArray responsearray) {

                    try {
                        articleDataArrayList.clear();

                        List<String> miniBlockTitlelist = new LinkedList<>();
                        List<String> miniBlockValuelist = new LinkedList<>();

                        // Each article is built straight from its "title" and "text". For another
                        // language its text also goes into the two lists in the same order, so
                        // index i in the lists matches index i in articleDataArrayList.
                        for (int i = 0; i < responsearray.length(); i++) {
                            if (languageCode.equals("en")) {
                                articleDataArrayList.add(new PostArticleConvertData(responsearray.getJSONObject(i).getString("title"), responsearray.getJSONObject(i).getString("text"),responsearray.getJSONObject(i)));
                            }else{
                                miniBlockTitlelist.add(responsearray.getJSONObject(i).getString("title"));
                                miniBlockValuelist.add(responsearray.getJSONObject(i).getString("text"));
                                // The raw JSON object is still kept, so sortArray can read
                                // "sortIndex" for every entry.
                                articleDataArrayList.add(new PostArticleConvertData(responsearray.getJSONObject(i).getString("title"), responsearray.getJSONObject(i).getString("text"),responsearray.getJSONObject(i)));
                            }
                        }

                        if (!languageCode.equals("en")) {
                            // A failed translation leaves the articles and labels in English.
                            try {
                                // Titles and texts are each sent as one batch. With three articles,
                                // both result lists have three entries, and entry j fills the title
                                // and value of article j.
                                List<Translation> miniBlockTitleTranslations = translate.translate(miniBlockTitlelist, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                                List<Translation> miniBlockValueTranslations = translate.translate(miniBlockValuelist, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                                for (int j = 0; j < miniBlockTitleTranslations.size(); j++) {
                                    articleDataArrayList.get(j).setTitle(miniBlockTitleTranslations.get(j).getTranslatedText());
                                    articleDataArrayList.get(j).setValue(miniBlockValueTranslations.get(j).getTranslatedText());
                                }

                                // Label translations are cached in the shared translationMap, so the
                                // network call below happens once per map lifetime. Both keys are
                                // always stored together, so checking "Read" is enough.
                                if (GlobalApplication.translationMap.containsKey("Read")) {
                                    GlobalApplication.Read = GlobalApplication.translationMap.get("Read");
                                    GlobalApplication.Source = GlobalApplication.translationMap.get("Source");
                                }else {

                                    List<String> readList = new LinkedList<>();
                                    readList.add("Read");
                                    readList.add("Source");

                                    List<Translation> readTranslations = translate.translate(readList, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                                    GlobalApplication.translationMap.put("Read", readTranslations.get(0).getTranslatedText());
                                    GlobalApplication.translationMap.put("Source", readTranslations.get(1).getTranslatedText());
                                    GlobalApplication.Read = readTranslations.get(0).getTranslatedText();
                                    GlobalApplication.Source = readTranslations.get(1).getTranslatedText();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Sorting happens only after translation, because the index matching above
                        // depends on the server's original order.
                        sortArray(articleDataArrayList);
                        articlesDetailAdapter.notifyDataSetChanged();
                        Utility.dismissProgressDialog(pd);
                    }catch (Exception e){
                        Utility.dismissProgressDialog(pd);
                        e.printStackTrace();
                    }
                }
                @Override
                    public void onFailureArray(String error) {
                    Utility.dismissProgressDialog(pd);
                        Utility.errDialog(context, error);
                    }

            }, jsonObject.getString("id"));
        }catch (JSONException e){
            // A missing "id" (or null jsonObject content) means no request is sent and the
            // progress dialog stays open.
            e.printStackTrace();
        }
    }

    private void sortArray(ArrayList<PostArticleConvertData> articleDataArrayList) {
        // Orders articles by their "sortIndex"; entries without one compare as equal
        Collections.sort(articleDataArrayList, new Comparator<PostArticleConvertData>() {
            // Sorts in ascending order. For example, sortIndex values 2, 0 and 1 become 0, 1, 2.
            // Collections.sort is stable, so entries that compare equal keep their server order.
            public int compare(PostArticleConvertData a, PostArticleConvertData b) {
                int otherNum;
                int num;
                try {
                    otherNum = b.getJsonObject().getInt("sortIndex");
                    num = a.getJsonObject().getInt("sortIndex");
                    return Integer.compare(num, otherNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {

            onBackPressed();


        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Both the system back button and imgvBack leave through Utility.gotoBack instead of the
        // default finish.
        Utility.gotoBack(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

}
