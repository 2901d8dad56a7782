/*
 * Shows a list of published topics and opens the tapped one in PostDetailActivity. onCreateView
 * binds the RecyclerView to postDataArrayList through PostAdapter. onResume then chooses between
 * fetching and reusing GlobalApplication.topicArraylist. A fetch goes getToken → getTopicAPI: it
 * refreshes the Firebase ID token, downloads the topics, filters and sorts them into the shared
 * global list and copies them locally. For a non-English language it also translates each title
 * and desc before refreshing the adapter. When offline, a timer polls for connectivity and starts
 * the same path once the network is back.
 */
package app.alvovel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.alvovel.R;
import app.alvovel.activity.PostDetailActivity;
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
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class PostFragment extends Fragment implements View.OnClickListener, ItemClickPosition {
    private FragmentPostBinding binding;
    private Context context;
    PostAdapter postAdapter;
    private FirebaseAuth mAuth;
    APIServer apiServer;
    ProgressDialog pd;
    Translate translate;
    String languageCode;
    /**
     * Used only by the offline poll in onResume, which cancels it as soon as a connection is seen
     * and replaces it with a fresh one before each new poll.
     */
    Timer timer = new Timer();
    /**
     * The adapter keeps a reference to this exact list, so it is only cleared and refilled in
     * place, never reassigned; a new list object would not be seen by PostAdapter.
     */
    ArrayList<ConvertData> postDataArrayList = new ArrayList<>();

    public static PostFragment getInstance() {
        return new PostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPostBinding.inflate(getLayoutInflater(), container, false);
        initViews();
        // Must run after initViews, because the adapter and layout manager need the context set
        // there.
        setData();
        setListener();
        setColor();
        return binding.getRoot();
    }

    private void initViews() {
        context = getActivity();
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();
        // Read once per view creation and used as the translation target, so a language change
        // applies only when the view is rebuilt.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
    }

    private void setData() {
        postDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvList, false);
        // Passing this as the ItemClickPosition makes row taps come back to itemClickPosition with
        // the row index.
        postAdapter = new PostAdapter(context, postDataArrayList, this);
        binding.rvList.setAdapter(postAdapter);
    }

    /**
     * Builds the translation client first so it exists when the topic callback translates. It then
     * forces a token refresh and requests topics only after the new token is saved under "token".
     * If the token task fails, the progress dialog is closed and the error is shown instead.
     */
    private void getToken() {
        getTranslateService();
        Utility.convertTextView(context, binding.txtHeader);
        Utility.convertTextView(context, binding.txtSubHeader);
        Utility.convertTextView(context, binding.txtSelectTopic);
        // getCurrentUser returns null when no one is signed in, so this needs a signed-in user.
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token", idToken);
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
                    // Rebuilds the shared global list first; the local list is then a copy of its
                    // references, so both hold the same ConvertData objects.
                    saveGlobleResponse(jsonArray);
                    postDataArrayList.clear();
                    postDataArrayList.addAll(GlobalApplication.topicArraylist);
                    // Both lists are filled in the same index order as postDataArrayList, so
                    // translation i belongs to item i. For example, items [A, B] give titles
                    // [A.title, B.title], and titleTranslations.get(1) is written to B.
                    List<String> titles = new LinkedList<>();
                    List<String> descs = new LinkedList<>();
                    for (int i = 0; i < postDataArrayList.size(); i++) {
                        titles.add(postDataArrayList.get(i).getJsonObject().getString("title"));
                        descs.add(postDataArrayList.get(i).getJsonObject().getString("desc"));
                    }
                    // One batch call per field, always from English to languageCode; it blocks
                    // until the service answers.
                    List<Translation> titleTranslations
                            = translate.translate(
                            titles,
                            Translate.TranslateOption.sourceLanguage("en"),
                            Translate.TranslateOption.targetLanguage(languageCode));
                    List<Translation> descTranslations
                            = translate.translate(
                            descs,
                            Translate.TranslateOption.sourceLanguage("en"),
                            Translate.TranslateOption.targetLanguage(languageCode));
                    for (int i = 0; i < postDataArrayList.size(); i++) {
                        // The translated strings go into text1/text2 while the JSON object stays
                        // as received, so the detail screen still gets the original fields.
                        postDataArrayList.get(i).setText1(titleTranslations.get(i).getTranslatedText());
                        postDataArrayList.get(i).setText2(descTranslations.get(i).getTranslatedText());
                    }
                    postAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                } catch (Exception e) {
                    // Any failure, such as a missing "title" or "desc" key or a translation error,
                    // ends here. It shows the list as filled so far and closes the dialog so it
                    // does not stay on screen.
                    postAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureArray(String msg) {
                Utility.dismissProgressDialog(pd);
            }
        });
    }

    /**
     * An entry is kept only if it has publishStatusId equal to "published" and its title contains
     * neither "Corona" nor "MCAT" (case-sensitive). A JSONException skips only that entry, and the
     * loop continues with the next.
     */
    private void saveGlobleResponse(JSONArray jsonArray) {
        GlobalApplication.topicArraylist.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (jsonArray.getJSONObject(i).has("publishStatusId")) {
                    if (jsonArray.getJSONObject(i).getString("publishStatusId").equals("published")) {
                        if (!jsonArray.getJSONObject(i).getString("title").contains("Corona") && !jsonArray.getJSONObject(i).getString("title").contains("MCAT")) {
                            GlobalApplication.topicArraylist.add(new ConvertData(jsonArray.getJSONObject(i)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sortArray(GlobalApplication.topicArraylist);
    }

    /**
     * Sorts in place by ascending integer sortIndex; for example 3, 1, 2 becomes 1, 2, 3. An
     * element without sortIndex goes after those with one, and such elements compare equal among
     * themselves, so, because Collections.sort is stable, they keep their order.
     */
    private void sortArray(ArrayList<ConvertData> convertDataArrayList) {
        Collections.sort(convertDataArrayList, new Comparator<ConvertData>() {
            @Override
            public int compare(ConvertData u1, ConvertData u2) {
                if (u1.getJsonObject().has("sortIndex") != u2.getJsonObject().has("sortIndex")) {
                    return u1.getJsonObject().has("sortIndex") ? -1 : 1;
                }
                try {
                    return Integer.compare(u1.getJsonObject().getInt("sortIndex"),
                            u2.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utility.isConnectedToInternet(context)) {
            // Loads only while the local list is empty, so returning to the fragment does not
            // refetch.
            if (postDataArrayList.size() == 0) {
                // For another language a fresh fetch and translation always runs. In English the
                // shared list is reused when it is already filled, and the network is used only
                // when it is empty.
                if(Utility.isOtherLanguage(context)) {
                    // A dialog from an earlier resume whose load is still running is closed first.
                    Utility.dismissProgressDialog(pd);
                    pd = Utility.showProgressDialog(context, "Fetching Posts");
                    getToken();
                }else{
                    if (GlobalApplication.topicArraylist.size() == 0) {
                        Utility.dismissProgressDialog(pd);
                        pd = Utility.showProgressDialog(context, "Fetching Posts");
                        getToken();
                    } else {
                        // No translation happens in this branch; the items are shown as they are
                        // held in the shared list.
                        postDataArrayList.addAll(GlobalApplication.topicArraylist);
                        postAdapter.notifyDataSetChanged();
                        Utility.dismissProgressDialog(pd);
                    }
                }
            }
        } else {
            if (postDataArrayList.size() == 0) {
                Utility.dismissProgressDialog(pd);
                pd = Utility.showProgressDialog(context, "Fetching Posts");
                // Poll every 3 seconds until the connection is back, then load on the main thread.
                // A cancelled timer can't be scheduled again, so each poll gets a fresh one and
                // an earlier poll still running stops.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (Utility.isConnectedToInternet(context)) {
                            timer.cancel();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Rechecked after the wait, because the list may have been
                                    // filled while polling.
                                    if (postDataArrayList.size() == 0) {
                                        if(Utility.isOtherLanguage(context)) {
                                            getToken();
                                        }else {
                                            if (GlobalApplication.topicArraylist.size() == 0) {
                                                getToken();
                                            } else {
                                                postDataArrayList.addAll(GlobalApplication.topicArraylist);
                                                postAdapter.notifyDataSetChanged();
                                                Utility.dismissProgressDialog(pd);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, 0, 3000);
            }
        }
        // Always refreshes the adapter, whatever branch ran, so the list is redrawn on every
        // resume.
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

    private void setListener() {

    }

    private void setColor() {

    }

    /**
     * Position indexes postDataArrayList and is passed to PostDetailActivity as the item's JSON
     * string under "data". The context is cast to AppCompatActivity for the slide transition. Any
     * exception, such as a stale index, is only logged.
     */
    @Override
    public void itemClickPosition(int position) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        try {
            intent.putExtra("data", postDataArrayList.get(position).getJsonObject().toString());
            context.startActivity(intent);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the client once per fragment from credentials in a raw resource; if reading them
     * throws IOException, translate stays null and the next call tries again. The StrictMode
     * policy permits all operations on the calling thread, so disk and network access there is not
     * flagged.
     */
    public void getTranslateService() {
        if (translate == null) {
            GoogleCredentials credentials = null;
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            try (InputStream is = getResources().openRawResource(R.raw.innovearn_66f529f66c5f)) {
                credentials = GoogleCredentials.fromStream(is);
                translate = TranslateOptions.newBuilder().setCredentials(credentials).build().getService();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
