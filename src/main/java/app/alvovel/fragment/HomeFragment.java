/*
 * Builds the home screen, which shows a greeting, a demo video, the user's overall stats, a list
 * of topics to pick up and a single "What's new" topic. Loading is a chain of callbacks:
 * onViewCreated refreshes the auth token, then purchases are fetched, then the overall score,
 * whose card count decides how getTopicAPI filters and splits topics into the two adapter-backed
 * lists. When the language is not English, topic titles and descriptions are translated in batches
 * before the adapters are notified. Shared state lives in GlobalApplication statics: purchase ids,
 * the member flag, translated button labels and a cached sorted topic list.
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
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.alvovel.activity.MainActivity;
import app.alvovel.adapter.TopicMainAdapter;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.FragmentHomeBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.model.ConvertData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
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
import org.json.JSONObject;

/**
 * Fragment that owns both topic lists and handles its own clicks for the explore and tell-a-friend
 * views.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private FragmentHomeBinding binding;
    private Context context;
    APIServer apiServer;
    ProgressDialog pd;
    String IAmUseAlvovel, languageCode;
    /**
     * Both lists are passed to their adapters in setData, so they are only ever cleared and
     * refilled in place; reassigning them would detach the adapters.
     */
    ArrayList<ConvertData> topicDataArrayList = new ArrayList<>();
    ArrayList<ConvertData> whatsNewTopicDataArrayList = new ArrayList<>();
    TopicMainAdapter topicMainAdapter, topicNewAdapter;
    private FirebaseAuth mAuth;
    /**
     * Used only for offline polling; a cancelled Timer can't be scheduled again, so each poll gets
     * a fresh one.
     */
    Timer timer = new Timer();
    Translate translate;

    public static HomeFragment getInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews and setData, since both the views and the dialog
        // flow depend on it.
        binding = FragmentHomeBinding.inflate(getLayoutInflater(), container, false);

        // initViews sets context, so it has to run before the progress dialog and the connectivity
        // check below use it.
        initViews();
        pd = Utility.showProgressDialog(context, "Loading topics personalized for you");
        if (Utility.isConnectedToInternet(context)) {
            setData();
            setListener();
            setColor();
        } else {
            // Poll every 3 seconds until a connection is available, then load on the main thread
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the timer's background thread, so the view work is posted
                    // to the main looper after the timer is cancelled to stop further polls.
                    if (Utility.isConnectedToInternet(context)) {
                        timer.cancel();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                                setListener();
                                setColor();
                                onResume();
                                // onViewCreated started no load while offline, so it starts here.
                                getToken();
                            }
                        });
                    }
                }
            }, 0, 3000);
        }
        return binding.getRoot();
    }

    private void initViews() {
        // context is the hosting activity; every Utility, MyPreference and adapter call in this
        // class uses it.
        context = getActivity();
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Prepares translation, reads saved preferences and wires empty lists to both adapters before
     * any data arrives, then loads the video.
     */
    private void setData() {
        // Has to come first, because getTopicAPI later uses translate for non-English users.
        getTranslateService();
        // Default share message; setListener may replace it with a converted version for other
        // languages.
        IAmUseAlvovel = "I am using Alvovel to learn new topics in only 10 minutes! You must try it too. Download at";
        // The language code chooses between the translation and plain paths in getTopicAPI; "en"
        // skips translation.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        binding.txtName.setText("Welcome " + MyPreference.getPreferenceValue(context, "name").toString());
        topicDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvListPickup, false);
        topicMainAdapter = new TopicMainAdapter(context, topicDataArrayList);
        binding.rvListPickup.setAdapter(topicMainAdapter);

        whatsNewTopicDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvListWhatsNew, false);
        topicNewAdapter = new TopicMainAdapter(context, whatsNewTopicDataArrayList);
        binding.rvListWhatsNew.setAdapter(topicNewAdapter);

        Utility.convertTextView(context, binding.txtExploreMore);
        Utility.convertTextView(context, binding.txtPickupLeft);
        Utility.convertTextView(context, binding.txtSummeryTitle);
        Utility.convertTextView(context, binding.txtTitleTellAFriend);
        Utility.convertTextView(context, binding.txtTellFriendSubtitle);
        Utility.convertTextView(context, binding.txtShareNow);
        Utility.convertTextView(context, binding.txtSelectTopic);
        Utility.convertTextView(context, binding.txtStartLearning);
        Utility.convertTextView(context, binding.txtWhatsNew);
        Utility.convertTextView(context, binding.txtWhatsNewMessage);
        setWebView();
    }

    /**
     * Loads an inline HTML snippet that embeds a video player filling the WebView; JavaScript is
     * enabled because the snippet loads the player script.
     */
    private void setWebView() {
        binding.webView.requestFocus();
        binding.webView.getSettings().setLightTouchEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.setSoundEffectsEnabled(true);
        String html = "<div position:relative;\">"+
        "<iframe src=\"https://player.vimeo.com/video/896684737?badge=0&amp;autopause=0&amp;player_id=0&amp;app_id=APP_ID\" frameborder=\"0\" allow=\"autoplay; fullscreen; picture-in-picture\" style=\"position:absolute;top:0;left:0;width:100%;height:100%;\" title=\"Alvovel AI Product Demo\"></iframe></div>"+
        "<script src=\"https://player.vimeo.com/api/player.js\"></script>";
        // The markup is passed as data rather than a URL, so the iframe and script are the only
        // remote content.
        binding.webView.loadData(html,"text/html", "UTF-8");

        // The progress callback is empty, so loading progress is ignored.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
            }
        });
    }

    private void setColor() {

    }

    private void setListener() {
        binding.txtExploreMore.setOnClickListener(this);
        binding.llTellFriend.setOnClickListener(this);
        // Chat clicks are delegated to the MainActivity instance rather than handled in onClick.
        binding.txtChat.setOnClickListener(v -> MainActivity.getInstance().AiClick());
        if (Utility.isOtherLanguage(context)) {
            // Posting defers the conversion until after the current main-thread work; both the
            // share message and the shared no-internet text are overwritten with their converted
            // forms.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    IAmUseAlvovel = Utility.convertText(context, IAmUseAlvovel);
                    GlobalApplication.NoInternet = Utility.convertText(context, GlobalApplication.NoInternet);
                }
            });
        }
    }

    /**
     * First link of the load chain: it force-refreshes the ID token, stores the name and token in
     * preferences, updates the greeting and only on success calls getMyPurchaseAPI. A failed task
     * ends the chain here, closing the dialog and showing the error.
     */
    private void getToken() {
        FirebaseUser user = mAuth.getCurrentUser();
        // Passing true forces a refresh instead of reusing a cached token.
        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "name", "" + user.getDisplayName());
                    MyPreference.setPreferenceValue(context, "token", idToken);
                    binding.txtName.setText("Welcome " + user.getDisplayName());
                    Utility.convertTextView(context, binding.txtName);
                    getMyPurchaseAPI();
                } else {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, task.getException().getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the global purchase id list from the response and always moves on to the score
     * request, on success or failure, so a purchase error never blocks the home screen.
     */
    public void getMyPurchaseAPI() {
        apiServer.getMyPurchaseAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                // An empty array leaves the previous purchase ids untouched, because the clear
                // happens only inside this branch.
                if (jsonArray.length() > 0) {
                    GlobalApplication.purchaseProductIdArrayList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // A row without an id is skipped and the rest of the array is still
                            // read.
                            GlobalApplication.purchaseProductIdArrayList.add(jsonObject.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // isMember is only ever set to true here; owning either membership product
                    // turns it on and nothing in this method turns it off.
                    if (GlobalApplication.purchaseProductIdArrayList.contains(GlobalApplication.MEMBERSHIP_ID_ANNUALLY) || GlobalApplication.purchaseProductIdArrayList.contains(GlobalApplication.MEMBERSHIP_ID_MONTHLLY)) {
                        GlobalApplication.isMember = true;
                    }
                }
                getOverAllScoreAPI();
            }

            @Override
            public void onFailureArray(String error) {
                getOverAllScoreAPI();
            }
        });
    }

    /**
     * Fills the four stat boxes from the overall score and passes the total cards played to
     * getTopicAPI, which decides how topics are chosen.
     */
    public void getOverAllScoreAPI() {
        apiServer.getOverAllScoreAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    int fail = jsonObject.getInt("fail");
                    int pass = jsonObject.getInt("pass");
                    // Cards played counts every answered card, for example pass 7 and fail 3 give
                    // 10.
                    int cardPlay = fail + pass;

                    binding.cb1.setText(jsonObject.getJSONObject("topicProgress").getInt("completed") + " topics completed");
                    binding.cb2.setText(cardPlay + " cards played");
                    // The zero case is handled apart so the percentage below never divides by
                    // zero.
                    if (cardPlay == 0) {
                        viewZeroCardPlay();
                        binding.cb3.setText("0% correct answers");
                    } else {
                        viewOneCardPlay();
                        // Integer percentage that rounds down: pass 7 of 10 gives 70, while pass 1
                        // of 3 gives 100 / 3 = 33.
                        binding.cb3.setText(jsonObject.getInt("pass") * 100 / cardPlay + "% correct answers");
                    }
                    binding.cb4.setText(jsonObject.getInt("score") + " your total points");
                    // Called before the stat texts are converted, so the topic request starts
                    // without waiting on those conversions.
                    getTopicAPI(cardPlay);
                    Utility.convertTextViewAlways(context, binding.cb1);
                    Utility.convertTextViewAlways(context, binding.cb2);
                    Utility.convertTextViewAlways(context, binding.cb3);
                    Utility.convertTextViewAlways(context, binding.cb4);
                } catch (Exception e) {
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                Utility.dismissProgressDialog(pd);
            }
        });
    }

    /**
     * Layout for a user with no cards played: greeting, summary and explore link are hidden and
     * the topic selection prompt is shown.
     */
    private void viewZeroCardPlay() {
        binding.txtExploreMore.setVisibility(View.GONE);
        binding.txtPickupLeft.setVisibility(View.GONE);
        binding.txtName.setVisibility(View.GONE);
        binding.txtSummeryTitle.setVisibility(View.GONE);
        binding.llSelectTopic.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for a user who has played at least one card, the reverse of viewZeroCardPlay; the
     * pickup text stays hidden in both.
     */
    private void viewOneCardPlay() {
        binding.txtExploreMore.setVisibility(View.VISIBLE);
        binding.txtPickupLeft.setVisibility(View.GONE);
        binding.txtName.setVisibility(View.VISIBLE);
        binding.txtSummeryTitle.setVisibility(View.VISIBLE);
        binding.llSelectTopic.setVisibility(View.GONE);
    }

    /**
     * Builds both lists from the topic response. Published topics are filtered, the newest
     * unplayed one becomes "What's new" and is removed from the main pool, and the rest are split
     * by progress when totalCardPlay is above zero.
     */
    public void getTopicAPI(int totalCardPlay) {
        apiServer.getTopicWithTokenAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                try {

                    topicDataArrayList.clear();
                    whatsNewTopicDataArrayList.clear();
                    // Keep only published topics, excluding the filtered title and category
                    JSONArray publishdArray = new JSONArray();
                    for (int q = 0; q < jsonArray.length(); q++) {
                        // Topics without publishStatusId are dropped quietly, but a topic missing
                        // title or categoryId makes getString throw and sends the whole load to
                        // the catch below.
                        if (jsonArray.getJSONObject(q).has("publishStatusId") && jsonArray.getJSONObject(q).getString("publishStatusId").equals("published")) {
                            // Besides the title filter, topics in one fixed category id are
                            // excluded.
                            if (!jsonArray.getJSONObject(q).getString("title").contains("Corona") && !jsonArray.getJSONObject(q).getString("categoryId").contains("-M_gieIyRJuih4g8mveK")) {
                                publishdArray.put(jsonArray.getJSONObject(q));
                            }
                        }
                    }

                    List<String> idArrayList = new ArrayList<>();

                    // Unplayed topics are candidates for "What's new"; only the most recently published one is kept
                    for (int k = 0; k < publishdArray.length(); k++) {
                        // A candidate needs a lastPublishStatusChange value and zero passes and
                        // fails; a published topic with no triviaStats object throws here.
                        if (publishdArray.getJSONObject(k).has("lastPublishStatusChange") && publishdArray.getJSONObject(k).getJSONObject("triviaStats").getInt("fail") == 0 && publishdArray.getJSONObject(k).getJSONObject("triviaStats").getInt("pass") == 0) {
                            whatsNewTopicDataArrayList.add(new ConvertData(publishdArray.getJSONObject(k)));
                        }
                    }
                    sortTimestamp(whatsNewTopicDataArrayList);
                    if (whatsNewTopicDataArrayList.size() > 0) {
                        // Keeps only the first, newest entry; for example, timestamps 100, 300 and
                        // 200 sort to 300, 200, 100 and only the 300 topic remains. With one entry
                        // the sublist is empty and nothing is removed.
                        whatsNewTopicDataArrayList.subList(1, whatsNewTopicDataArrayList.size()).clear();
                        // Its id is recorded so the next loop leaves the "What's new" topic out of
                        // the main list.
                        idArrayList.add(whatsNewTopicDataArrayList.get(0).getJsonObject().getString("id"));
                    }

                    JSONArray finalJsonArray = new JSONArray();
                    for (int k = 0; k < publishdArray.length(); k++) {
                        JSONObject jsonObject = publishdArray.getJSONObject(k);
                        if (!idArrayList.contains(jsonObject.getString("id")))
                            finalJsonArray.put(jsonObject);
                    }

                    // A user with no cards played sees every remaining published topic.
                    if (totalCardPlay == 0) {
                        for (int i = 0; i < finalJsonArray.length(); i++) {
                            topicDataArrayList.add(new ConvertData(finalJsonArray.getJSONObject(i)));
                        }
                    } else {
                        ArrayList<ConvertData> inPregess = new ArrayList<>();
                        ArrayList<ConvertData> notStart = new ArrayList<>();
                        for (int i = 0; i < finalJsonArray.length(); i++) {
                            JSONObject jsonObject = finalJsonArray.getJSONObject(i);
                            // Per-topic progress: with pass 2, fail 1 and total 10, 3 of 10 cards
                            // are played, so the topic is in progress; 0 played means not started.
                            int cardPlayed = jsonObject.getJSONObject("triviaStats").getInt("pass") + jsonObject.getJSONObject("triviaStats").getInt("fail");
                            int cardAvailable = jsonObject.getJSONObject("triviaStats").getInt("total");
                            // Topics whose played count reaches or exceeds the available cards are
                            // in neither list, so finished topics are left out.
                            if (cardPlayed < cardAvailable && cardPlayed > 0) {
                                inPregess.add(new ConvertData(finalJsonArray.getJSONObject(i)));
                            } else if (cardPlayed == 0) {
                                notStart.add(new ConvertData(finalJsonArray.getJSONObject(i)));
                            }
                        }
                        // In-progress topics take priority; not-started topics are shown only when
                        // nothing is in progress, never both together.
                        if (inPregess.size() != 0) {
                            topicDataArrayList.addAll(inPregess);
                            binding.txtPickupLeft.setVisibility(View.GONE);
                        } else {
                            topicDataArrayList.addAll(notStart);
                            binding.txtPickupLeft.setVisibility(View.GONE);
                        }
                    }
                    // Button labels are converted once per process; an empty Start means they have
                    // not been converted yet.
                    if (GlobalApplication.Start.equals("")) {
                        GlobalApplication.Start = Utility.convertText(context, "Start");
                        GlobalApplication.Completed = Utility.convertText(context, "Completed");
                        GlobalApplication.Continue = Utility.convertText(context, "Continue");
                        GlobalApplication.MembersOnly = Utility.convertText(context, "Members Only");
                        GlobalApplication.Free = Utility.convertText(context, "Free");
                        GlobalApplication.PremiumTopic = Utility.convertText(context, "Premium Topic");
                        GlobalApplication.Purchased = Utility.convertText(context, "Purchased");
                    }
                    if (!languageCode.equals("en")) {
                        List<String> title = new LinkedList<String>();
                        List<String> description = new LinkedList<String>();
                        // The title and description lists are built in the same order as
                        // topicDataArrayList, so each result index maps back to the same item.
                        for (int i = 0; i < topicDataArrayList.size(); i++) {
                            title.add(topicDataArrayList.get(i).getJsonObject().getString("title"));
                            description.add(topicDataArrayList.get(i).getJsonObject().getString("desc"));
                        }
                        // Each batch call returns one Translation per input, in order, which the
                        // loop below depends on.
                        List<Translation> translationsTitle = translate.translate(title, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                        List<Translation> translationsDescription = translate.translate(description, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                        for (int i = 0; i < topicDataArrayList.size(); i++) {
                            topicDataArrayList.get(i).setText1(translationsTitle.get(i).getTranslatedText());
                            topicDataArrayList.get(i).setText2(translationsDescription.get(i).getTranslatedText());
                        }
                        // Sorting only after the translated text is written keeps list positions
                        // aligned with the translation results.
                        sortArray(topicDataArrayList);
                        topicMainAdapter.notifyDataSetChanged();
                        if (whatsNewTopicDataArrayList.size() > 0) {
                            List<String> title2 = new LinkedList<String>();
                            List<String> description2 = new LinkedList<String>();
                            for (int i = 0; i < whatsNewTopicDataArrayList.size(); i++) {
                                title2.add(whatsNewTopicDataArrayList.get(i).getJsonObject().getString("title"));
                                description2.add(whatsNewTopicDataArrayList.get(i).getJsonObject().getString("desc"));
                            }
                            List<Translation> translationsTitle2 = translate.translate(title2, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                            List<Translation> translationsDescription2 = translate.translate(description2, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                            for (int i = 0; i < whatsNewTopicDataArrayList.size(); i++) {
                                whatsNewTopicDataArrayList.get(i).setText1(translationsTitle2.get(i).getTranslatedText());
                                whatsNewTopicDataArrayList.get(i).setText2(translationsDescription2.get(i).getTranslatedText());
                            }
                            // The message and the list swap visibility, so exactly one of them
                            // shows when there is a "What's new" topic.
                            binding.txtWhatsNewMessage.setVisibility(View.GONE);
                            binding.rvListWhatsNew.setVisibility(View.VISIBLE);
                            topicNewAdapter.notifyDataSetChanged();
                        } else {
                            binding.txtWhatsNewMessage.setVisibility(View.VISIBLE);
                        }
                        Utility.dismissProgressDialog(pd);
                        // The global cache is filled only while empty; on this path it gets
                        // finalJsonArray, without the "What's new" topic, while the English path
                        // stores publishdArray with it included.
                        if (GlobalApplication.topicArraylist.size() == 0)
                            saveGlobleResponse(finalJsonArray);
                    } else {
                        sortArray(topicDataArrayList);
                        topicMainAdapter.notifyDataSetChanged();
                        Utility.dismissProgressDialog(pd);
                        if (GlobalApplication.topicArraylist.size() == 0)
                            saveGlobleResponse(publishdArray);
                        if (whatsNewTopicDataArrayList.size() > 0) {
                            binding.txtWhatsNewMessage.setVisibility(View.GONE);
                            binding.rvListWhatsNew.setVisibility(View.VISIBLE);
                            topicNewAdapter.notifyDataSetChanged();
                        } else {
                            binding.txtWhatsNewMessage.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    // The lists were cleared and partly refilled, so the adapters are told.
                    topicMainAdapter.notifyDataSetChanged();
                    topicNewAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureArray(String error) {
                // On a request failure the lists stay empty as set up in setData, and the dialog
                // is closed.
                Utility.dismissProgressDialog(pd);
            }
        });
    }

    /**
     * Replaces the global topic list with the given topics in sortIndex order; a row that fails to
     * parse is skipped instead of stopping the copy.
     */
    private void saveGlobleResponse(JSONArray jsonArray) {
        GlobalApplication.topicArraylist.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                GlobalApplication.topicArraylist.add(new ConvertData(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sortArray(GlobalApplication.topicArraylist);
    }

    /**
     * Orders by sortIndex, ascending. An item without sortIndex goes after those with one; two such
     * items compare as 0, and since Collections.sort is stable they keep their input order.
     */
    private void sortArray(ArrayList<ConvertData> arrayList) {
        Collections.sort(arrayList, new Comparator<ConvertData>() {
            @Override
            public int compare(ConvertData o1, ConvertData o2) {
                int flag = 0;
                if (o1.getJsonObject().has("sortIndex") != o2.getJsonObject().has("sortIndex")) {
                    return o1.getJsonObject().has("sortIndex") ? -1 : 1;
                }
                try {
                    flag = Integer.compare(o1.getJsonObject().getInt("sortIndex"), o2.getJsonObject().getInt("sortIndex"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return flag;
            }

        });
    }

    // Newest first
    private void sortTimestamp(ArrayList<ConvertData> arrayList) {
        Collections.sort(arrayList, new Comparator<ConvertData>() {
            @Override
            public int compare(ConvertData o1, ConvertData o2) {
                int flag = 0;
                try {
                    // Arguments are swapped relative to sortArray, which gives the descending
                    // order; a missing timestamp compares as equal.
                    flag = Long.compare(o2.getJsonObject().getLong("lastPublishStatusChange"), o1.getJsonObject().getLong("lastPublishStatusChange"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return flag;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load chain starts here, through getToken, when online at this moment (else the offline
        // poll starts it); the saved name is shown at once and then replaced once the token
        // refresh succeeds.
        if (Utility.isConnectedToInternet(context)) {
            getToken();
            binding.txtName.setText("Welcome " + MyPreference.getPreferenceValue(context, "name").toString());
            Utility.convertTextView(context, binding.txtName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the binding's fields; clicks from other views are
        // ignored.
        if (v == binding.txtExploreMore) {
            MainActivity.getInstance().llTopicsClick();
        } else if (v == binding.llTellFriend) {
            // Shares the possibly converted message followed by the app link.
            Utility.shareText(context, IAmUseAlvovel + " https://app.example");
        }
    }

    /**
     * Takes the shared translation client from GlobalApplication rather than building one here.
     */
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an offline poll that is still running when the fragment goes away.
        timer.cancel();
    }

}
