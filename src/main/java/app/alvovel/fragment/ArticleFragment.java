/*
 * Lists published resource topics and opens one in a detail screen when it is tapped. onCreateView
 * only binds an empty list to the adapter; the real load happens in onResume. There it either
 * copies topics already held in GlobalApplication.topicArraylist or, when that is empty or another
 * language is selected, refreshes the Firebase token and fetches them. Fetched topics are
 * filtered, sorted by sortIndex, cached in that shared list, then translated from English before
 * the adapter is refreshed. Offline, a timer re-checks connectivity every three seconds and starts
 * the same load on the main thread once connected.
 */
package app.alvovel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.alvovel.R;
import app.alvovel.activity.ArticlesDetailActivity;
import app.alvovel.adapter.PostAdapter;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.FragmentPostBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.ConvertData;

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

public class ArticleFragment extends Fragment implements View.OnClickListener, ItemClickPosition {

    private FragmentPostBinding binding;
    private Context context;
    APIServer apiServer;

    private FirebaseAuth mAuth;

    /**
     * Polls connectivity while offline and is cancelled as soon as a connection is seen; each new
     * poll gets a fresh one.
     */
    Timer timer = new Timer();

    /**
     * Target language for translation, read once from the "isLanguageSelect" preference when the
     * view is created.
     */
    String languageCode;
    Translate translate;

    /**
     * Backing list of the adapter. addAll copies references, so its ConvertData objects are the
     * same instances as in GlobalApplication.topicArraylist, and translated text set on them also
     * changes the cached entries.
     */
    ArrayList<ConvertData> postDataArrayList = new ArrayList<>();
    PostAdapter postAdapter;
    /**
     * Loading dialog; every success, failure and exception path of getTopicAPI dismisses it.
     */
    ProgressDialog pd;

    public static ArticleFragment getInstance() {
        ArticleFragment articleFragment = new ArticleFragment();
        return articleFragment;
    }

    public ArticleFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPostBinding.inflate(getLayoutInflater(), container, false);

        // Order matters: initViews supplies context, apiServer, mAuth and languageCode, and
        // setData creates the adapter that onResume later notifies.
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
        languageCode = MyPreference.getPreferenceValue(context,"isLanguageSelect").toString();
    }

    private void setData() {

        binding.txtHeader.setText("Resources");
        binding.txtSubHeader.setText("A collection of resources we are reading.");

        postDataArrayList.clear();
        Utility.setLayoutManager(context,binding.rvList,false);
        postAdapter = new PostAdapter(context, postDataArrayList, this);
        // The adapter keeps a reference to postDataArrayList, so later changes only need
        // notifyDataSetChanged, not a new adapter.
        binding.rvList.setAdapter(postAdapter);

    }

    private void getToken() {
        // translate must be assigned before getTopicAPI runs, because its success path calls
        // translate.translate.
        getTranslateService();
        binding.txtHeader.setText("Resources");
        binding.txtSubHeader.setText("A collection of resources we are reading.");
        Utility.convertTextView(context,binding.txtHeader);
        Utility.convertTextView(context,binding.txtSubHeader);
        Utility.convertTextView(context,binding.txtSelectTopic);
        // A fresh ID token is stored under "token" before the topic request. No request is made if
        // the token task fails; the dialog is closed and the error shown. A signed-in user is
        // assumed.
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token",idToken);
                    getTopicAPI();
                } else {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, task.getException().getMessage());
                }
            }
        });
    }

    public void getTopicAPI() {

        apiServer.getTopicWithTokenAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                try {

                    // Replaces the shared cache with the filtered, sorted response before this
                    // screen's list is refilled from it.
                    saveGlobleResponse(jsonArray);

                    postDataArrayList.clear();
                    postDataArrayList.addAll(GlobalApplication.topicArraylist);
                    //Translate

                    List<String> title = new LinkedList<>();
                    List<String> desc = new LinkedList<>();
                    for(int i=0;i<postDataArrayList.size();i++) {
                        title.add(postDataArrayList.get(i).getJsonObject().getString("title"));
                        desc.add(postDataArrayList.get(i).getJsonObject().getString("desc"));
                    }
                    List<Translation> titleTranslateLanguage = translate.translate(title, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                    List<Translation> descTranslateLanguage = translate.translate(desc, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                    for(int i=0;i<postDataArrayList.size();i++) {
                        postDataArrayList.get(i).setText1(titleTranslateLanguage.get(i).getTranslatedText());
                        postDataArrayList.get(i).setText2(descTranslateLanguage.get(i).getTranslatedText());
                    }
                    postAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                } catch (Exception e) {
                    // Any JSON or translation exception lands here; the list is shown as filled so
                    // far and the dialog dismissed.
                    postAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailureArray(String errorResponse) {

                // On a failed request the list is left as it was.
                Utility.dismissProgressDialog(pd);
            }
        });


    }

    private void saveGlobleResponse(JSONArray jsonArray) {
        GlobalApplication.topicArraylist.clear();
        for(int i = 0 ; i < jsonArray.length() ; i++) {
            try {
                // Keeps an entry only if publishStatusId is "published" and the title contains
                // neither "Corona" nor "MCAT" (case-sensitive). A published entry with no title
                // throws, is logged and skipped, and the loop carries on with the next entry.
                if(jsonArray.getJSONObject(i).has("publishStatusId") && jsonArray.getJSONObject(i).getString("publishStatusId").equals("published") && !jsonArray.getJSONObject(i).getString("title").contains("Corona") && !jsonArray.getJSONObject(i).getString("title").contains("MCAT")) {
                    GlobalApplication.topicArraylist.add(new ConvertData(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sortArray(GlobalApplication.topicArraylist);

    }



    /**
     * Sorts ascending by sortIndex, e.g. indexes 3, 1, 2 become 1, 2, 3. Entries without sortIndex
     * go after those with one and count as equal among themselves, so, because Collections.sort
     * is stable, they keep their response order.
     */
    private void sortArray(ArrayList<ConvertData> topicDataArrayList) {
        Collections.sort(topicDataArrayList, new Comparator<ConvertData>() {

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


        if(Utility.isConnectedToInternet(context)) {
            // Loads only while the list is empty, so coming back to this screen does not refetch.
            // Another language always goes through getToken, the path that translates. Otherwise
            // the shared cache is reused when it already holds topics.
            if(postDataArrayList.size()==0) {
                if(Utility.isOtherLanguage(context)) {
                    // A dialog from an earlier resume whose load is still running is closed first.
                    Utility.dismissProgressDialog(pd);
                    pd = Utility.showProgressDialog(context,"Fetching Resources");
                    getToken();
                } else if (GlobalApplication.topicArraylist.size()==0) {
                    Utility.dismissProgressDialog(pd);
                    pd = Utility.showProgressDialog(context,"Fetching Resources");
                    getToken();
                } else {
                    // Cache hit: topics are shown with no network call.
                    postDataArrayList.addAll(GlobalApplication.topicArraylist);
                    postAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                }
            }

        } else {
            if(postDataArrayList.size()==0) {
                Utility.dismissProgressDialog(pd);
                pd = Utility.showProgressDialog(context,"Fetching Resources");
                // The task runs on the timer's own thread, first at once and then every 3000 ms,
                // and stops the timer once connected. A cancelled timer can't be scheduled again,
                // so each poll gets a fresh one and an earlier poll still running stops.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(Utility.isConnectedToInternet(context)) {
                            timer.cancel();
                            // Adapter and dialog work is posted to the main looper because this
                            // callback does not run on the main thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Makes the same choice as the online branch of onResume, once
                                    // a connection appears.
                                    if(postDataArrayList.size()==0) {

                                        if(Utility.isOtherLanguage(context)) {
                                            getToken();
                                        } else if (GlobalApplication.topicArraylist.size()==0) {
                                            getToken();
                                        } else {
                                            postDataArrayList.clear();
                                            postDataArrayList.addAll(GlobalApplication.topicArraylist);
                                            postAdapter.notifyDataSetChanged();
                                            Utility.dismissProgressDialog(pd);
                                        }
                                    }

                                }
                            });
                        }
                    }
                }, 0, 3000);
            }
        }
        // Runs on every resume, whichever branch was taken.
        postAdapter.notifyDataSetChanged();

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


    /**
     * Passes the tapped topic's raw JSON as the "data" extra. postion indexes postDataArrayList,
     * the same list the adapter shows. The cast relies on context being the host activity set in
     * initViews; any failure is only logged.
     */
    @Override
    public void itemClickPosition(int postion) {
        Intent redirectPage= new Intent(context, ArticlesDetailActivity.class);
        try {
            redirectPage.putExtra("data", postDataArrayList.get(postion).getJsonObject().toString());
            context.startActivity(redirectPage);
            ((AppCompatActivity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
    }

    private void setColor() {

    }

    /**
     * Called at the start of every load, so translate is set before getTopicAPI uses it.
     */
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

}
