/*
 * Shows a signed-out preview of recently published topics, plus a button that opens the sign-in
 * screen. On creation it builds the views and a progress dialog. If the device is offline, a timer
 * checks connectivity every three seconds and runs the setup on the main thread once the network
 * is back. Each resume signs in to Firebase Auth with a fixed demo account, saves the ID token and
 * profile fields to preferences, and then fetches topics. The topic response is filtered, sorted
 * newest first, optionally translated with Google Cloud Translate, and split into two lists of up
 * to five items for the two RecyclerViews.
 */
package app.alvovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.adapter.SubTopicAdapter;
import app.alvovel.adapter.TopicAdapter;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityBeforeSigninBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.model.ConvertData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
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

public class BeforeSigninActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityBeforeSigninBinding binding;
    private Activity context;
    APIServer apiServer;
    SubTopicAdapter subTopicAdapter;
    TopicAdapter topicAdapter;
    ProgressDialog pd;
    private FirebaseAuth mAuth;
    /**
     * The five newest topics, shown in rvList through TopicAdapter.
     */
    ArrayList<ConvertData> latest = new ArrayList<>();
    ArrayList<ConvertData> topicDataArrayList = new ArrayList<>();
    /**
     * The next five topics after latest, shown in rvListComplete through SubTopicAdapter.
     */
    ArrayList<ConvertData> old = new ArrayList<>();
    ArrayList<ConvertData> topicCompleteDataArrayList = new ArrayList<>();
    /**
     * The saved language choice; getTopicAPI compares it with "en" to decide whether to translate.
     */
    String languageCode;
    /**
     * Polls connectivity only while the activity started offline; onDestroy cancels it.
     */
    Timer timer = new Timer();
    Translate translate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBeforeSigninBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // The dialog is created before the connectivity check, so it stays visible while the timer
        // waits for a network; the getTopicAPI callbacks or a failed sign-in or token fetch dismiss
        // it.
        pd = Utility.showProgressDialog(context, "Fetching Topics");
        if (Utility.isConnectedToInternet(context)) {
            setData();
            setListener();
            setColor();
        } else {
            // Delay 0 and period 3000 ms mean the first check runs at once and then every three
            // seconds. TimerTask runs on the timer's own thread, so view work is posted to the
            // main looper below.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Utility.isConnectedToInternet(BeforeSigninActivity.this.context)) {
                        timer.cancel(); // when internet is on timer it stops
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                                setListener();
                                setColor();
                                // The system's own onResume ran while offline and only showed the
                                // network dialog, so this call starts the demo sign-in and topic
                                // fetch now that the network is up.
                                onResume();
                            }
                        });
                    }
                }
            }, 0l, 3000l);
        }
    }

    // Method = setColor of Views
    private void setColor() {

    }

    // Method = initializing Views
    private void initViews() {
        context = BeforeSigninActivity.this;
        apiServer = new APIServer(context);
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();

        // Firebase must be initialized before FirebaseAuth.getInstance is called.
        FirebaseApp.initializeApp(this);
        mAuth = FirebaseAuth.getInstance();
        getTranslateService();
    }

    private void setData() {
        topicDataArrayList.clear();
        topicCompleteDataArrayList.clear();
        Utility.convertTextView(context, binding.txtName);
        Utility.convertTextView(context, binding.txtSubtitle);
        Utility.convertTextView(context, binding.textViewSignTitle);
        Utility.convertTextView(context, binding.txtSignIn);
        // An empty Start acts as the flag that the shared labels have not been converted yet. The
        // labels are static fields, so they are converted once per process, not once per screen.
        if (GlobalApplication.Start.equals("")) {
            GlobalApplication.Start = Utility.convertText(context, "Start");
            GlobalApplication.Completed = Utility.convertText(context, "Completed");
            GlobalApplication.Continue = Utility.convertText(context, "Continue");
            GlobalApplication.MembersOnly = Utility.convertText(context, "Members Only");
            GlobalApplication.Free = Utility.convertText(context, "Free");
            GlobalApplication.PremiumTopic = Utility.convertText(context, "Premium Topic");
            // NoInternet is converted from its own current value rather than from a literal.
            GlobalApplication.NoInternet = Utility.convertText(context, GlobalApplication.NoInternet);
        }

    }

    // Method = ClickListners
    private void setListener() {
        binding.txtSignIn.setOnClickListener(this);
    }


    private void fakeLoginWithEmailPasswordApiCall() {
        // This overload binds the listener to the activity, so the callback is dropped when the
        // activity stops.
        mAuth.signInWithEmailAndPassword("demo@app.example", "PASSWORD_PLACEHOLDER")
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = mAuth.getCurrentUser();
                        // Passing true forces a fresh token instead of a cached one.
                        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                            @Override
                            public void onComplete(Task<GetTokenResult> task) {
                                if (task.isSuccessful()) {
                                    String idToken = task.getResult().getToken();
                                    Log.e("Tag", "Token received");
                                    // Concatenating "" turns a null display name into the text
                                    // "null" rather than storing null.
                                    MyPreference.setPreferenceValue(context, "name", user.getDisplayName() + "");
                                    MyPreference.setPreferenceValue(context, "token", idToken);
                                    // isLogin and type both mark this session as the demo login
                                    // rather than a real one.
                                    MyPreference.setPreferenceValue(context, "isLogin", "fakeLogin");
                                    MyPreference.setPreferenceValue(context, "type", "fakeLogin");
                                    MyPreference.setPreferenceValue(context, "email", "");
                                    // The topic fetch starts only after the token and profile
                                    // values are saved.
                                    getTopicAPI();
                                } else {
                                    Utility.dismissProgressDialog(pd);
                                }
                            }
                        });
                    } else {
                        // Authentication gets fail
                        Utility.dismissProgressDialog(pd);
                    }
                });
    }

    /**
     * calling topic api in this you will get all topic data
     */
    public void getTopicAPI() {
        // Clearing first keeps the lists from doubling, since every resume runs a new fetch.
        topicCompleteDataArrayList.clear();
        topicDataArrayList.clear();
        apiServer.getTopicAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray response) {
                try {
                    List<String> titleList = new LinkedList<>();
                    List<String> descList = new LinkedList<>();
                    for (int i = 0; i < response.length(); i++) {
                        // Only published topics that carry a lastPublishStatusChange are kept,
                        // minus some titles and one category. title and categoryId are read
                        // without a has check, so a topic missing either throws JSONException, and
                        // the catch below abandons the whole response.
                        if (response.getJSONObject(i).has("publishStatusId") && response.getJSONObject(i).getString("publishStatusId").equals("published") && !response.getJSONObject(i).getString("title").contains("Corona")
                                && !response.getJSONObject(i).getString("categoryId").contains("-M_gieIyRJuih4g8mveK") && response.getJSONObject(i).has("lastPublishStatusChange")) {
                            topicDataArrayList.add(new ConvertData(response.getJSONObject(i)));
                        }
                    }

                    // Sorting happens before the split, so latest gets the newest entries.
                    sortTimestamp(topicDataArrayList);

                    for (int k = 0; k < topicDataArrayList.size(); k++) {
                        // Titles and descriptions are collected only for another language. When
                        // they are, both lists have one entry per topic, in topic order.
                        if (Utility.isOtherLanguage(context)) {
                            titleList.add(topicDataArrayList.get(k).getJsonObject().getString("title"));
                            descList.add(topicDataArrayList.get(k).getJsonObject().getString("desc"));

                        }
                    }
                    // The loop relies on translation result j matching topic j. That holds because
                    // every topic contributed exactly one title and one description.
                    if (!languageCode.equals("en") && !titleList.isEmpty()) {
                        List<Translation> titleTranslations = translate.translate(titleList, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                        List<Translation> descTranslations = translate.translate(descList, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                        for (int j = 0; j < topicDataArrayList.size(); j++) {
                            Log.d("TAG", "onSuccessArray: " + titleTranslations.get(j).getTranslatedText());
                            topicDataArrayList.get(j).setText1(titleTranslations.get(j).getTranslatedText());
                            topicDataArrayList.get(j).setText2(descTranslations.get(j).getTranslatedText());
                        }
                    }

                    for (int i = 0; i < topicDataArrayList.size(); i++) {
                        Log.d("TAG", "onSuccessArray: "+topicDataArrayList.get(i).getJsonObject());
                    }
                    latest.clear();
                    old.clear();
                    // With twelve topics, indices 0–4 go to latest, 5–9 to old, and 10–11 are not
                    // shown. With fewer than ten, old (and with fewer than five, latest) gets the
                    // ones there are.
                    int size = topicDataArrayList.size();
                    latest.addAll(topicDataArrayList.subList(0, Math.min(5, size)));
                    old.addAll(topicDataArrayList.subList(Math.min(5, size), Math.min(10, size)));
                    Utility.setLayoutManager(context, binding.rvListComplete, false);
                    // New adapters are built on each fetch, so the views always show the lists
                    // from the latest response.
                    subTopicAdapter = new SubTopicAdapter(context, old, false);
                    binding.rvListComplete.setAdapter(subTopicAdapter);

                    Utility.setLayoutManager(context, binding.rvList, false);
                    topicAdapter = new TopicAdapter(context, latest, false);
                    binding.rvList.setAdapter(topicAdapter);
                    topicAdapter.notifyDataSetChanged();
                    subTopicAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                } catch (Exception e) {
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureArray(String error) {
                Utility.dismissProgressDialog(pd);
            }
        });
    }

    /**
     * Comparing o2 to o1 gives descending order: timestamps 100, 300, 200 become 300, 200, 100. If
     * a value cannot be read as a long, the pair is treated as equal.
     */
    private void sortTimestamp(ArrayList<ConvertData> topicDataArrayList) {
        Collections.sort(topicDataArrayList, (o1, o2) -> {
            try {
                return Long.compare(o2.getJsonObject().getLong("lastPublishStatusChange"), o1.getJsonObject().getLong("lastPublishStatusChange"));
            } catch (JSONException e) {
                // Log exception
                e.printStackTrace();
                return 0;
            }
        });
    }
    /**
     * Ascending by sortIndex: values 3, 1, 2 become 1, 2, 3. A missing or unreadable sortIndex
     * makes the pair compare equal.
     */
    private void sortArray(ArrayList<ConvertData> topicArrayList) {
        Collections.sort(topicArrayList, new Comparator<ConvertData>() {
            public int compare(ConvertData o1, ConvertData o2) {
                try {
                    return Integer.compare(o1.getJsonObject().getInt("sortIndex"), o2.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    // Log exception
                    e.printStackTrace();
                    return 0;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen signs in again and refetches the
        // topics.
        if (Utility.isConnectedToInternet(context)) {
            fakeLoginWithEmailPasswordApiCall();
        } else {
            Utility.networkDialog(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.txtSignIn) {
            // Opens LoginActivity through Utility.gotoNext.
            Utility.gotoNext(context, LoginActivity.class);
        }
    }


    public void getTranslateService() {
        // Method is used from GlobalApplication to get translate reference
        translate = GlobalApplication.getTranslateService();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result code 120, the labels are updated and the activity then restarts itself from
        // its own intent, so onCreate and the whole load run again.
        if (resultCode == 120) {
            Log.e("Tag", "SET RESULT ");
            binding.txtSignIn.setText("Explore More Topics");
            binding.txtName.setText("Select a Topic");
            binding.txtSubtitle.setText("Select a topic from below list and start learning");
            binding.textViewSignTitle.setText("More topics will be available after you sign in");
            finish();
            startActivity(getIntent());
            // Zero animation resources make the restart happen without a visible transition.
            overridePendingTransition(0, 0);
        }
    }


}
