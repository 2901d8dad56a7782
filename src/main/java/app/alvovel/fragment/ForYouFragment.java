/*
 * Builds a personalised topic screen from the interests the user picked, split into an open list
 * and a completed list. On each resume with a connection, getToken refreshes the Firebase token,
 * clears the three working lists and starts getTopicAPI. getTopicAPI requests topics for one
 * interest id at a time and recurses until every id is fetched, sorting each topic into completed,
 * in-progress or not-started by its trivia stats. filterAllData then sorts the lists, appends
 * not-started topics to the open list, translates both lists when the language is not English and
 * refreshes the adapters. Offline, a timer retries every three seconds.
 */
package app.alvovel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.alvovel.adapter.TopicMainAdapter;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.FragmentTopicBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.model.ConvertData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForYouFragment extends Fragment implements View.OnClickListener {

    private FragmentTopicBinding binding;
    private Context context;
    APIServer apiServer;
    private FirebaseAuth mAuth;

    String languageCode;
    Translate translate;

    /**
     * Open topics shown in rvList: in-progress ones first, then the not-started ones that
     * filterAllData appends.
     */
    ArrayList<ConvertData> topicDataArrayList = new ArrayList<>();
    /**
     * Completed topics shown in rvListComplete; their section is hidden when this list is empty.
     */
    ArrayList<ConvertData> topicCompleteDataArrayList = new ArrayList<>();

    /**
     * Not-started topics gathered while fetching. They are kept apart so they can be sorted on
     * their own and placed after the in-progress ones.
     */
    ArrayList<ConvertData> tempStartList = new ArrayList<>();

    /**
     * Interest ids from the "InterestSelectedID" preference; one request is made per id. If the
     * preference is missing, the previous value stays, which starts as an empty list.
     */
    List<String> ids = new ArrayList<>();

    TopicMainAdapter topicMainAdapter;
    TopicMainAdapter topicMainCompleteAdapter;
    ProgressDialog pd;
    /**
     * Polls connectivity while offline and is cancelled once a connection is seen; each new poll
     * gets a fresh one.
     */
    Timer timer = new Timer();
    public static ForYouFragment getInstance() {
        ForYouFragment forYouFragment = new ForYouFragment();
        return forYouFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopicBinding.inflate(getLayoutInflater(), container, false);
        initViews();
        setData();
        setListener();
        setColor();

        return binding.getRoot();
    }

    private void initViews() {
        context = getActivity();
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();
    }

    private void setData() {
        binding.txtWhatsNew.setVisibility(View.GONE);
        // Read once when the view is created; filterAllData compares it with "en".
        languageCode = MyPreference.getPreferenceValue(context,"isLanguageSelect").toString();

        topicDataArrayList.clear();
        Utility.setLayoutManager(context,binding.rvList,false);
        // Each adapter keeps a reference to its list, so the lists are only cleared and refilled,
        // never replaced.
        topicMainAdapter = new TopicMainAdapter(context, topicDataArrayList);
        binding.rvList.setAdapter(topicMainAdapter);

        topicCompleteDataArrayList.clear();
        Utility.setLayoutManager(context,binding.rvListComplete,false);
        topicMainCompleteAdapter = new TopicMainAdapter(context, topicCompleteDataArrayList);
        binding.rvListComplete.setAdapter(topicMainCompleteAdapter);
    }

    private void getToken() {
        getTranslateService();
        //Translate labels
        Utility.convertTextView(context,binding.txtName);
        Utility.convertTextView(context,binding.txtSubtitle);
        Utility.convertTextView(context,binding.txtPickupLeft);
        Utility.convertTextView(context,binding.txtComplete);


        if(MyPreference.getPreferenceValue(context, "InterestSelectedID") !=null) {
            // Splits on commas and trims spaces around them, e.g. "a , b,c" gives [a, b, c].
            // Arrays.asList gives a fixed-size list, which is only read here.
            ids = Arrays.asList(MyPreference.getPreferenceValue(context, "InterestSelectedID").toString().split("\\s*,\\s*"));
        }

        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token",idToken);

                    // The lists are cleared only after the token arrives, so the old content stays
                    // until the reload starts. Without clearing, every resume would append a
                    // second copy. The adapters are told at once, so a list shown meanwhile does
                    // not bind rows that are gone.
                    topicDataArrayList.clear();
                    topicCompleteDataArrayList.clear();
                    tempStartList.clear();
                    topicMainAdapter.notifyDataSetChanged();
                    topicMainCompleteAdapter.notifyDataSetChanged();

                    // Starting at -1 makes the first call fetch ids.get(0).
                    getTopicAPI(-1);

                } else {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, task.getException().getMessage());
                }
            }
        });
    }

    /**
     * Fetches interest ids in sequence, each request starting only after the previous one
     * succeeds: with ids [a, b] the calls go -1 fetches a, 0 fetches b, 1 finishes. When j reaches
     * ids.size(), at once if ids is empty, it dismisses the dialog and runs filterAllData. A
     * failed request or exception dismisses the dialog and ends the chain without calling
     * filterAllData.
     */
    public void getTopicAPI(int i) {
        int j = i+1;
        if(j<ids.size()) {
            apiServer.getForYouTopicAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray jsonArray) {
                    try {

                        for(int i = 0 ; i < jsonArray.length() ; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Keeps published topics whose title does not contain "Corona" and
                            // whose categoryId does not contain a fixed category id. A topic
                            // returned under more than one interest id is added once per id;
                            // nothing removes duplicates.
                            if(jsonObject.has("publishStatusId") && jsonObject.getString("publishStatusId").equals("published") && !jsonObject.getString("title").contains("Corona") && !jsonObject.getString("categoryId").contains("-M_gieIyRJuih4g8mveK")) {
                                // Completed when every question is answered (fail + pass == total)
                                // and score is non-zero, e.g. total 5, pass 3, fail 2, score 60.
                                // Not started when pass and fail are both 0. Anything else is in
                                // progress, including total 5, pass 0, fail 5, score 0. A topic
                                // without triviaStats throws and lands in the catch below.
                                if(jsonObject.getJSONObject("triviaStats").getInt("fail") + jsonObject.getJSONObject("triviaStats").getInt("pass") == jsonObject.getJSONObject("triviaStats").getInt("total") && jsonObject.getJSONObject("triviaStats").getInt("score") != 0) {
                                    topicCompleteDataArrayList.add(new ConvertData(jsonObject));
                                } else if(jsonObject.getJSONObject("triviaStats").getInt("fail") == 0 && jsonObject.getJSONObject("triviaStats").getInt("pass") == 0) {
                                    tempStartList.add(new ConvertData(jsonObject));
                                } else {
                                    topicDataArrayList.add(new ConvertData(jsonObject));
                                }
                            }
                        }
                        // The next id is requested only after this whole response has been sorted
                        // into the lists.
                        getTopicAPI(j);
                    } catch (Exception e) {
                        // A JSON error abandons the rest of this response and stops the chain;
                        // topics already added stay in the lists.
                        Utility.dismissProgressDialog(pd);
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailureArray(String errorResponse) {
                    Utility.dismissProgressDialog(pd);
                }
            }, ids.get(j));
        } else {
            Utility.dismissProgressDialog(pd);
            filterAllData();
        }

    }



    private void filterAllData() {
        // Each list is sorted on its own before not-started topics are appended, so those always
        // follow every in-progress topic whatever their sortIndex.
        sortArray(topicCompleteDataArrayList);
        sortArray(topicDataArrayList);
        sortArray(tempStartList);

        // Append not-yet-started topics after the in-progress ones
        for(int i=0;i<tempStartList.size();i++) {
            topicDataArrayList.add(tempStartList.get(i));
        }


        // Translation is skipped entirely when the language is "en".
        if(!languageCode.equals("en")) {
            //Translate
            try {

                List<String> title = new LinkedList<>();
                List<String> desc = new LinkedList<>();
                // Titles and descriptions are batched per list, and results are read back by
                // index, so the i-th translation goes to the i-th topic.
                for(int i=0;i<topicDataArrayList.size();i++) {
                    title.add(topicDataArrayList.get(i).getJsonObject().getString("title"));
                    desc.add(topicDataArrayList.get(i).getJsonObject().getString("desc"));
                }
                //Translate open topics
                List<Translation> titleTranslateLanguage = translate.translate(title, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                List<Translation> descTranslateLanguage = translate.translate(desc, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                for(int i=0;i<topicDataArrayList.size();i++) {
                    topicDataArrayList.get(i).setText1(titleTranslateLanguage.get(i).getTranslatedText());
                    topicDataArrayList.get(i).setText2(descTranslateLanguage.get(i).getTranslatedText());
                }
                topicMainAdapter.notifyDataSetChanged();



                List<String> ctitle = new LinkedList<>();
                List<String> cdesc = new LinkedList<>();
                // Completed topics are translated only when there are any.
                if(topicCompleteDataArrayList.size()>0) {
                    for(int i=0;i<topicCompleteDataArrayList.size();i++) {
                        ctitle.add(topicCompleteDataArrayList.get(i).getJsonObject().getString("title"));
                        cdesc.add(topicCompleteDataArrayList.get(i).getJsonObject().getString("desc"));
                    }
                    //Translate completed topics
                    List<Translation> ctitleTranslateLanguage = translate.translate(ctitle, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                    List<Translation> cdescTranslateLanguage = translate.translate(cdesc, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                    for(int i=0;i<topicCompleteDataArrayList.size();i++) {
                        topicCompleteDataArrayList.get(i).setText1(ctitleTranslateLanguage.get(i).getTranslatedText());
                        topicCompleteDataArrayList.get(i).setText2(cdescTranslateLanguage.get(i).getTranslatedText());
                    }
                    topicMainCompleteAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A JSONException or a failed translation stops translating here: a list already
                // translated keeps it and the rest stay untranslated, and both lists are still
                // shown below.
                e.printStackTrace();
            }
        }


        topicMainAdapter.notifyDataSetChanged();
        // The completed section is shown only when it has entries.
        if(topicCompleteDataArrayList.size()>0) {
            binding.llComplete.setVisibility(View.VISIBLE);
            topicMainCompleteAdapter.notifyDataSetChanged();
        } else {
            binding.llComplete.setVisibility(View.GONE);
        }


    }

    /**
     * Ascending by sortIndex, e.g. 3, 1, 2 becomes 1, 2, 3. Topics without sortIndex go after those
     * with one and compare equal among themselves, so the stable sort keeps their fetch order.
     */
    private void sortArray(ArrayList<ConvertData> arrayList) {
        Collections.sort(arrayList, new Comparator<ConvertData>() {

            @Override
            public int compare(ConvertData s1, ConvertData s2) {
                int comparison = 0;
                if (s1.getJsonObject().has("sortIndex") != s2.getJsonObject().has("sortIndex")) {
                    return s1.getJsonObject().has("sortIndex") ? -1 : 1;
                }
                try {
                    comparison = Integer.compare(s1.getJsonObject().getInt("sortIndex"), s2.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return comparison;
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Online, every resume reloads through getToken; the dialog is shown only while the open
        // list is empty.
        if(Utility.isConnectedToInternet(context)) {
            if(topicDataArrayList.size() == 0) {
                // A dialog from an earlier resume whose load is still running is closed first.
                Utility.dismissProgressDialog(pd);
                pd = Utility.showProgressDialog(context,"Loading topics personalized for you");
            }
            getToken();
        } else {
            if(topicDataArrayList.size()==0) {
                Utility.dismissProgressDialog(pd);
                pd = Utility.showProgressDialog(context,"Loading topics personalized for you");
                // Checks connectivity at once and then every 3000 ms on the timer's thread, and
                // cancels itself once online. A cancelled timer can't be scheduled again, so each
                // poll gets a fresh one and an earlier poll still running stops.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(Utility.isConnectedToInternet(context)) {
                            timer.cancel();
                            // getToken touches views and adapters, so it is posted to the main
                            // looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    getToken();
                                }
                            });
                        }
                    }
                }, 0, 3000);
            }
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an offline poll that is still running when the fragment goes away.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {

    }

    private void setListener() {

    }

    private void setColor() {

    }


    /**
     * Assigns the translation client that filterAllData uses; getToken calls this before any
     * fetch.
     */
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
}
