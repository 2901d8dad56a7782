/*
 * Shows the user's quiz topics in three lists (in progress and not started, completed, and what's
 * new) and lets one search box filter all three at once. onCreateView wires three adapters to
 * lists the fragment owns. Each onResume clears the search and, once online, calls getToken, which
 * prepares the translator and UI labels, refreshes the Firebase ID token and then runs
 * getTopicAPI. getTopicAPI refills those same lists in place from the server response, translates
 * titles and descriptions when the chosen language is not English, and toggles the section views.
 * While offline with nothing loaded, a timer polls every three seconds and starts the same chain
 * when the connection returns.
 */
package app.alvovel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.alvovel.activity.MainActivity;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for both search-cancel controls; onClick tells them apart by view
 * identity.
 */
public class TopicFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every other method, including network and timer callbacks, reaches
     * views through it.
     */
    private FragmentTopicBinding binding;
    private Context context;
    APIServer apiServer;
    /**
     * All three are TopicMainAdapter instances over the list fields below, and the search box
     * drives their filters together.
     */
    TopicMainAdapter topicMainAdapter, topicMainCompleteAdapter, topicNewAdapter;
    /**
     * Holds in-progress topics followed by not-started ones for rvList; the adapter keeps this
     * exact instance, so it is cleared and refilled, never replaced.
     */
    ArrayList<ConvertData> topicDataArrayList = new ArrayList<>();
    /**
     * Completed topics for rvListComplete, ordered by sortIndex.
     */
    ArrayList<ConvertData> topicCompleteDataArrayList = new ArrayList<>();
    /**
     * Created only when a resume finds rvList's data empty, and dismissed on every API outcome.
     */
    ProgressDialog pd;
    /**
     * Keyboard listener handle registered in onResume and released in onPause, so the two calls
     * stay paired.
     */
    Unregistrar unregistrar;
    /**
     * At most three of the newest untouched topics, for rvListWhatsNew.
     */
    ArrayList<ConvertData> whatsNewTopicDataArrayList = new ArrayList<>();
    private FirebaseAuth mAuth;
    /**
     * Polls for connectivity and is cancelled from its own task as soon as the device is online;
     * each new poll gets a fresh one.
     */
    Timer timer = new Timer();
    /**
     * Set only by getTranslateService, which getToken calls before any fetch; getTopicAPI uses it
     * only when languageCode is not en.
     */
    Translate translate;
    /**
     * Target language read from the isLanguageSelect preference in setData; the value en skips
     * translation entirely.
     */
    String languageCode;

    /**
     * Takes no arguments, so a new instance needs no Bundle.
     */
    public static TopicFragment getInstance() {
        TopicFragment fragment = new TopicFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: initViews supplies the context and services that setData and the
        // listeners use.
        binding = FragmentTopicBinding.inflate(getLayoutInflater(), container, false);
        initViews();
        setData();
        setListener();
        setColor();
        return binding.getRoot();
    }

    private void initViews() {
        // Kept as a field because later callbacks, such as the API response and the timer task,
        // reuse it.
        context = getActivity();
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();
    }

    private void setData() {

        binding.llSearch.setVisibility(View.VISIBLE);
        // Read once per view creation, so a language change only takes effect when the view is
        // built again.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        // Clearing before wiring keeps items from an earlier fetch out of the new adapters when
        // the view is rebuilt while the fragment instance survives.
        topicDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvList, false);
        topicMainAdapter = new TopicMainAdapter(context, topicDataArrayList);
        binding.rvList.setAdapter(topicMainAdapter);

        topicCompleteDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvListComplete, false);
        topicMainCompleteAdapter = new TopicMainAdapter(context, topicCompleteDataArrayList);
        binding.rvListComplete.setAdapter(topicMainCompleteAdapter);
        whatsNewTopicDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvListWhatsNew, false);
        topicNewAdapter = new TopicMainAdapter(context, whatsNewTopicDataArrayList);
        binding.rvListWhatsNew.setAdapter(topicNewAdapter);
    }

    private void setListener() {

        binding.imgvCancel.setOnClickListener(this);
        binding.txtCancelSearch.setOnClickListener(this);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each keystroke. afterTextChanged filters again with a listener, so
                // every edit runs each filter twice.
                topicMainAdapter.getFilter().filter(s.toString());
                topicMainCompleteAdapter.getFilter().filter(s.toString());
                topicNewAdapter.getFilter().filter(s.toString());

                // The cancel icon and text appear only while there is a query.
                if (s.length() > 0){
                    binding.imgvCancel.setVisibility(View.VISIBLE);
                    binding.txtCancelSearch.setVisibility(View.VISIBLE);
                }else {
                    binding.imgvCancel.setVisibility(View.GONE);
                    binding.txtCancelSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hide a section's header when the search leaves it without results
                topicMainAdapter.getFilter().filter(binding.edtSearch.getText().toString(), count -> {
                    // count is the filtered item count, and the text is read when the callback
                    // runs rather than taken from s. An empty query always restores the header,
                    // even for an empty section. Example: a query matching nothing in this section
                    // hides txtPickupLeft, and clearing it shows the header again.
                    if (count == 0 && binding.edtSearch.getText().length() > 0) {
                        binding.txtPickupLeft.setVisibility(View.GONE);
                    } else {
                        binding.txtPickupLeft.setVisibility(View.VISIBLE);
                    }
                });
                topicMainCompleteAdapter.getFilter().filter(binding.edtSearch.getText().toString(), count -> {
                    if (count == 0 && binding.edtSearch.getText().length() > 0) {
                        binding.txtComplete.setVisibility(View.GONE);
                    } else {
                        binding.txtComplete.setVisibility(View.VISIBLE);
                    }
                });
                topicNewAdapter.getFilter().filter(binding.edtSearch.getText().toString(), count -> {
                    if (count == 0 && binding.edtSearch.getText().length() > 0) {
                        binding.txtWhatsNew.setVisibility(View.GONE);
                    } else {
                        binding.txtWhatsNew.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Prepares the translator and localised labels, then refreshes the Firebase ID token and
     * starts the topic fetch only when that succeeds; otherwise it closes the dialog and shows the
     * error. It needs a signed-in user, because getCurrentUser is dereferenced directly.
     */
    private void getToken() {
        // Must run before getTopicAPI, which reads translate for non-English languages.
        getTranslateService();
        Utility.convertTextView(context, binding.txtName);
        Utility.convertTextView(context, binding.txtSubtitle);
        Utility.convertTextView(context, binding.txtPickupLeft);
        Utility.convertTextView(context, binding.txtComplete);
        Utility.convertTextView(context, binding.txtWhatsNew);
        Utility.convertTextView(context, binding.txtWhatsNewMessage);
        // Posted to the main looper, so the labels are converted after this method returns, which
        // is after the token request has been issued.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The labels are shared through GlobalApplication and filled only while Start is
                // still unset, so later resumes reuse them.
                if (GlobalApplication.Start.equals("")) {
                    GlobalApplication.Start = Utility.convertText(context, "Start");
                    GlobalApplication.Completed = Utility.convertText(context, "Completed");
                    GlobalApplication.Continue = Utility.convertText(context, "Continue");
                    GlobalApplication.MembersOnly = Utility.convertText(context, "Members Only");
                    GlobalApplication.Free = Utility.convertText(context, "Free");
                    GlobalApplication.Purchased = Utility.convertText(context, "Purchased");
                    GlobalApplication.PremiumTopic = Utility.convertText(context, "Premium Topic");
                }
            }
        });
        // Passing true forces Firebase to return a fresh token rather than a cached one.
        mAuth.getCurrentUser().getIdToken(true)
                .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            String idToken = task.getResult().getToken();
                            // Stored before the fetch so the token is already in preferences when
                            // getTopicAPI runs.
                            MyPreference.setPreferenceValue(context, "token", idToken);
                            getTopicAPI();
                        } else {
                            Utility.dismissProgressDialog(pd);
                            Utility.errDialog(context, task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches all topics and builds the three lists in stages: keep published topics, pick what's
     * new, split the rest, sort, translate, then show. Any JSON or translation exception jumps to
     * the catch, which shows whatever had been added so far and dismisses the dialog.
     */
    public void getTopicAPI() {
        apiServer.getTopicWithTokenAPI(new APIResponseArray() {

            @Override
            public void onSuccessArray(JSONArray response) {
                try {
                    Log.e("Tag", "data api response : " + response);

                    // Cleared in place because the adapters hold these exact lists.
                    topicDataArrayList.clear();
                    topicCompleteDataArrayList.clear();
                    whatsNewTopicDataArrayList.clear();
                    // Keep only published topics outside the excluded title and category
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < response.length(); i++) {
                        // Title and category are matched by substring, not by equality. A topic
                        // without a title or categoryId throws a JSONException and ends the whole
                        // load.
                        if (response.getJSONObject(i).has("publishStatusId") && response.getJSONObject(i).getString("publishStatusId").equals("published") && !response.getJSONObject(i).getString("title").contains("Corona") && !response.getJSONObject(i).getString("categoryId").contains("-M_gieIyRJuih4g8mveK")) {
                            jsonArray.put(response.getJSONObject(i));
                        }
                    }
                    List<String> whatsNewIds = new ArrayList<>();
                    // Untouched topics with a publish time are candidates for "what's new"
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Needs triviaStats on every published topic; only lastPublishStatusChange
                        // is checked with has.
                        if (jsonArray.getJSONObject(i).has("lastPublishStatusChange") && jsonArray.getJSONObject(i).getJSONObject("triviaStats").getInt("fail") == 0 && jsonArray.getJSONObject(i).getJSONObject("triviaStats").getInt("pass") == 0) {
                            whatsNewTopicDataArrayList.add(new ConvertData(jsonArray.getJSONObject(i)));
                        }
                    }
                    // Sorting happens before trimming so that the three kept are the newest.
                    // Example: candidates published at 500, 400, 300, 200 and 100 keep 500, 400
                    // and 300.
                    sortTimestamp(whatsNewTopicDataArrayList);
                    if (whatsNewTopicDataArrayList.size() > 0) {
                        if (whatsNewTopicDataArrayList.size() > 3) {
                            // subList().clear() removes the tail from the backing list itself.
                            whatsNewTopicDataArrayList.subList(3, whatsNewTopicDataArrayList.size()).clear();
                        }
                    }
                    for (int i = 0; i < whatsNewTopicDataArrayList.size(); i++) {
                        // Collects the IDs of the kept what's-new topics. The two dropped in the
                        // example above are not listed, so they return to the not-started group
                        // below.
                        whatsNewIds.add(whatsNewTopicDataArrayList.get(i).getJsonObject().getString("id"));
                    }
                    JSONArray jsonArray2 = new JSONArray();
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject object1 = jsonArray.getJSONObject(k);
                        // Excludes what's-new topics so that no topic appears in two sections.
                        if (!whatsNewIds.contains(object1.getString("id"))) {
                            jsonArray2.put(object1);
                        }
                    }
                    // Split the rest into completed, not started and in progress
                    ArrayList<ConvertData> notStartedList = new ArrayList<>();
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject object = jsonArray2.getJSONObject(j);
                        // Completed means every question answered with a nonzero score. Example:
                        // fail 2, pass 8, total 10, score 80 is completed; fail 0, pass 0 is not
                        // started; fail 1, pass 3 is in progress; fail 10, pass 0, total 10, score
                        // 0 also falls to in progress.
                        if ((object.getJSONObject("triviaStats").getInt("fail") + object.getJSONObject("triviaStats").getInt("pass")) == object.getJSONObject("triviaStats").getInt("total") && object.getJSONObject("triviaStats").getInt("score") != 0) {
                            topicCompleteDataArrayList.add(new ConvertData(object));
                        } else if (object.getJSONObject("triviaStats").getInt("fail") == 0 && object.getJSONObject("triviaStats").getInt("pass") == 0) {
                            notStartedList.add(new ConvertData(object));
                        } else {
                            topicDataArrayList.add(new ConvertData(object));
                        }
                    }
                    // Each group is sorted by sortIndex on its own, before the not-started topics
                    // are appended.
                    sortArray(topicCompleteDataArrayList);
                    sortArray(topicDataArrayList);
                    sortArray(notStartedList);
                    // Not-started topics go after in-progress ones in the same list, so rvList
                    // shows partly played topics first.
                    for (int i1 = 0; i1 < notStartedList.size(); i1++){
                        topicDataArrayList.add(notStartedList.get(i1));
                    }
                    // Reads the English title and desc from each topic's JSON and replaces the
                    // display text through setText1 and setText2, one section at a time.
                    if (!languageCode.equals("en")) {
                        List<String> titleList = new LinkedList<>();
                        List<String> descList = new LinkedList<>();
                        for (int i = 0; i < topicDataArrayList.size(); i++) {
                            titleList.add(topicDataArrayList.get(i).getJsonObject().getString("title"));
                            descList.add(topicDataArrayList.get(i).getJsonObject().getString("desc"));
                        }
                        // Each call is a synchronous batch request. The results come back in input
                        // order, and the index loop below depends on that.
                        List<Translation> titleTranslations = translate.translate(titleList,
                                Translate.TranslateOption.sourceLanguage("en"),
                                Translate.TranslateOption.targetLanguage(languageCode));
                        List<Translation> descTranslations = translate.translate(descList,
                                Translate.TranslateOption.sourceLanguage("en"),
                                Translate.TranslateOption.targetLanguage(languageCode));
                        // Index j matches the same topic in both result lists because both were
                        // built from topicDataArrayList in one pass.
                        for (int j = 0; j < topicDataArrayList.size(); j++) {
                            topicDataArrayList.get(j).setText1(titleTranslations.get(j).getTranslatedText());
                            topicDataArrayList.get(j).setText2(descTranslations.get(j).getTranslatedText());
                        }
                        topicMainAdapter.notifyDataSetChanged();

                        List<String> completeTitleList = new LinkedList<>();
                        List<String> completeDescList = new LinkedList<>();
                        // Skipped when the section is empty, since there is nothing to translate.
                        if (topicCompleteDataArrayList.size() > 0) {
                            for (int i1 = 0; i1 < topicCompleteDataArrayList.size(); i1++) {
                                completeTitleList.add(topicCompleteDataArrayList.get(i1).getJsonObject().getString("title"));
                                completeDescList.add(topicCompleteDataArrayList.get(i1).getJsonObject().getString("desc"));
                            }
                            List<Translation> completeTitleTranslations = translate.translate(completeTitleList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));
                            List<Translation> completeDescTranslations = translate.translate(completeDescList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));
                            for (int j1 = 0; j1 < topicCompleteDataArrayList.size(); j1++) {
                                topicCompleteDataArrayList.get(j1).setText1(completeTitleTranslations.get(j1).getTranslatedText());
                                topicCompleteDataArrayList.get(j1).setText2(completeDescTranslations.get(j1).getTranslatedText());
                            }
                            topicMainCompleteAdapter.notifyDataSetChanged();
                        }

                        if (whatsNewTopicDataArrayList.size() > 0) {
                            List<String> whatsNewTitleList = new LinkedList<>();
                            List<String> whatsNewDescList = new LinkedList<>();
                            for (int i2 = 0; i2 < whatsNewTopicDataArrayList.size(); i2++) {
                                whatsNewTitleList.add(whatsNewTopicDataArrayList.get(i2).getJsonObject().getString("title"));
                                whatsNewDescList.add(whatsNewTopicDataArrayList.get(i2).getJsonObject().getString("desc"));
                            }
                            List<Translation> whatsNewTitleTranslations = translate.translate(whatsNewTitleList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));
                            List<Translation> whatsNewDescTranslations = translate.translate(whatsNewDescList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));
                            for (int j2 = 0; j2 < whatsNewTopicDataArrayList.size(); j2++) {
                                whatsNewTopicDataArrayList.get(j2).setText1(whatsNewTitleTranslations.get(j2).getTranslatedText());
                                whatsNewTopicDataArrayList.get(j2).setText2(whatsNewDescTranslations.get(j2).getTranslatedText());
                            }
                            // These visibility changes are repeated after this block, so the final
                            // state is the same for every language.
                            binding.txtWhatsNewMessage.setVisibility(View.GONE);
                            binding.rvListWhatsNew.setVisibility(View.VISIBLE);
                            topicNewAdapter.notifyDataSetChanged();
                        }else {
                            binding.txtWhatsNewMessage.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs for every language; for English this is the only refresh of rvList.
                    topicMainAdapter.notifyDataSetChanged();
                    // The whole completed section hides when no topic is finished.
                    if (topicCompleteDataArrayList.size() > 0) {
                        binding.llComplete.setVisibility(View.VISIBLE);
                        topicMainCompleteAdapter.notifyDataSetChanged();
                    }else {
                        binding.llComplete.setVisibility(View.GONE);
                    }
                    if (whatsNewTopicDataArrayList.size() > 0) {
                        binding.txtWhatsNewMessage.setVisibility(View.GONE);
                        binding.rvListWhatsNew.setVisibility(View.VISIBLE);
                        topicNewAdapter.notifyDataSetChanged();
                    }else {
                        binding.txtWhatsNewMessage.setVisibility(View.VISIBLE);
                    }
                    Utility.dismissProgressDialog(pd);
                } catch (Exception e) {
                    // The lists were cleared and partly refilled, so the adapters are told.
                    topicMainAdapter.notifyDataSetChanged();
                    topicMainCompleteAdapter.notifyDataSetChanged();
                    topicNewAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureArray(String message) {
                // On failure the lists keep their previous contents.
                Utility.dismissProgressDialog(pd);
            }
        });
    }

    /**
     * Orders topics ascending by sortIndex. A topic without sortIndex goes after those with one;
     * two such topics throw inside compare, are logged and compare as equal.
     */
    private void sortArray(ArrayList<ConvertData> arrayList) {
        Collections.sort(arrayList, new Comparator<ConvertData>() {
            @Override
            public int compare(ConvertData lhs, ConvertData rhs) {
                if (lhs.getJsonObject().has("sortIndex") != rhs.getJsonObject().has("sortIndex")) {
                    return lhs.getJsonObject().has("sortIndex") ? -1 : 1;
                }
                try {
                    return Integer.compare(lhs.getJsonObject().getInt("sortIndex"), rhs.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    // Newest publish time first
    private void sortTimestamp(ArrayList<ConvertData> arrayList) {
        // The arguments are swapped in Long.compare to get descending order. A missing timestamp
        // would compare as equal, but every candidate has already passed the has check for it.
        Collections.sort(arrayList, new Comparator<ConvertData>() {
            @Override
            public int compare(ConvertData lhs, ConvertData rhs) {
                try {
                    return Long.compare(rhs.getJsonObject().getLong("lastPublishStatusChange"), lhs.getJsonObject().getLong("lastPublishStatusChange"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the keyboard listener so it does not drive MainActivity while this fragment is
        // paused.
        unregistrar.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom bar while the keyboard is open and shows it again when the keyboard
        // closes.
        unregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        MainActivity.getInstance().setBottomVisible(!isOpen);
                    }
                });
        // Clearing the query fires the TextWatcher, which resets all three filters and hides the
        // cancel controls.
        binding.edtSearch.setText("");

        if (Utility.isConnectedToInternet(context)) {
            // The dialog appears only for a first load; later resumes refresh without it.
            if (topicDataArrayList.size() == 0) {
                // A dialog from an earlier resume whose load is still running is closed first.
                Utility.dismissProgressDialog(pd);
                pd = Utility.showProgressDialog(context, "Loading topics personalized for you");
            }
            // When online, a fetch runs on every resume, so returning to this screen refreshes
            // progress.
            getToken();
        } else {
            if (topicDataArrayList.size() == 0) {
                Utility.dismissProgressDialog(pd);
                pd = Utility.showProgressDialog(context, "Loading topics personalized for you");
                // Poll for connectivity and load once it is back. A cancelled timer can't be
                // scheduled again, so each poll gets a fresh one and an earlier poll still running
                // stops.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (Utility.isConnectedToInternet(context)) {
                            timer.cancel();
                            // getToken touches views, so the work is handed back to the main
                            // thread.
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
        // The icon clears the query but keeps focus and the keyboard; the text control also drops
        // focus and hides the keyboard.
        if (v == binding.imgvCancel){
            binding.edtSearch.setText("");
        }else if(v == binding.txtCancelSearch){
            binding.edtSearch.setText("");
            binding.edtSearch.clearFocus();
            Utility.hideSoftKeyboard(binding.edtSearch, context);
        }
    }

    /**
     * Has no statements, so the call in onCreateView changes nothing.
     */
    private void setColor() {
    }

    /**
     * Fetches the shared Translate client from GlobalApplication each time getToken runs.
     */
    public void getTranslateService(){
        translate = GlobalApplication.getTranslateService();
    }
}
