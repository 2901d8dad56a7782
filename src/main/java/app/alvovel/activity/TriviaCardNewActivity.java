/*
 * Runs a true/false trivia session for one topic and shows two related tabs, posts and resources.
 * Cards from the shared group data are stacked in a swipe view where a right swipe answers "true"
 * and a left swipe answers "false". Each answer shows a correct or wrong panel, plays a sound,
 * sends the result through APIServer when logged in, and advances saved progress in preferences.
 * Non-members are limited by preference counters for audio, translation and answers, which open
 * membership screens at 10; native and rewarded ads are preloaded two at a time. onCreate runs
 * initialize first and then setView, setData, setListener and setColor, either at once or after a
 * 3-second connectivity poll finds the network.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.ArticlesDetailAdapter;
import app.alvovel.adapter.PostDetailAdapter;
import app.alvovel.adapter.PostDetailSavedAdapter;
import app.alvovel.adapter.SwipeStackAdapter;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.customTrivia.SwipeStack;
import app.alvovel.databinding.ActivityTriviaCardNewBinding;
import app.alvovel.databinding.AdmobSmallNativeAdLayoutBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.PostItemClickPosition;
import app.alvovel.interfac.RemoveFavPosition;
import app.alvovel.model.GroupData;
import app.alvovel.model.PostArticleConvertData;
import app.alvovel.model.TriviaData;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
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
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler, swipe stack listener, post star-toggle callback and saved-post
 * removal callback, so all of those paths share the fields below.
 */
public class TriviaCardNewActivity extends AppCompatActivity implements View.OnClickListener, SwipeStack.SwipeStackListener, PostItemClickPosition, RemoveFavPosition {
    /**
     * onActivityResult matches this request code to decide whether to show a rewarded ad after the
     * membership prompt returns RESULT_OK.
     */
    private static final int LAUNCH_MEMBERSHIP_REQUEST_ACTIVITY = 500;
    ActivityTriviaCardNewBinding binding;
    ProgressDialog pd;

    Context context;
    SwipeStackAdapter swipeStackAdapter;
    PostDetailAdapter postDetailAdapter;
    /**
     * Shares rvPosts with postDetailAdapter; the All and Starred sub-tabs swap which adapter is
     * attached.
     */
    PostDetailSavedAdapter postDetailSavedAdapter;
    ArticlesDetailAdapter articlesDetailAdapter;
    TextToSpeech tts;
    Translate translate;
    APIServer apiServer;
    /**
     * Cards left to play in this session, built in setData from index skipCount onward and then
     * sorted by sortIndex; swipe positions and swipePosition index into this list.
     */
    ArrayList<TriviaData> cardArrayList = new ArrayList<>();
    /**
     * Runs the one-second polling runnables that reset audio button icons after speech ends; every
     * swipe clears it so a stale poll cannot change the next card's icons.
     */
    Handler audio_handler = new Handler();
    /**
     * MediaPlayer for the most recent effect sound; playMusic replaces it on every call.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created in setListener and used for the delayed hide of the correct panel; onPause and
     * onBackPressed clear it so that hide cannot fire afterwards.
     */
    Handler handler;

    String topicId = "";
    String topicName = "";
    /**
     * Preference key "star_" plus the topic id, holding a JSON array of starred objects; both the
     * star buttons and the Posts tab read and write it.
     */
    String preferenceKey;
    /**
     * Number of cards already played for this topic or group, read from preferences in setData;
     * cards before this index are left out of cardArrayList.
     */
    int skipCount = 0;
    /**
     * Starts from the intent value and grows by one per answer in setPlayCount; when the stack
     * empties, equality with totalCardCount picks TopicCompleteActivity over
     * GroupCompleteActivity. For example, an intent value of 8 with a total of 10 reaches 10 after
     * two answers.
     */
    int playCardCount = 0;
    int totalCardCount = 0;
    /**
     * Position of the card swiped last; it stays 0 until the first swipe, and the star buttons and
     * hint text read the card at this index.
     */
    int swipePosition = 0;
    GroupData groupData;
    String languageCode;

    /**
     * Set only by onStackEmpty; Next Card, correctViewHideFlow and ActivityFinish end the session
     * only when it is true.
     */
    boolean isEmpty = false;
    /**
     * timer runs the connectivity watch started in setView, and timer_2 runs the offline poll
     * started in onCreate; onDestroy cancels both.
     */
    Timer timer = new Timer();
    Timer timer_2 = new Timer();

    AdLoader adLoader;
    /**
     * Two rewarded-ad slots; ShowAdMobRewardedAd uses the first slot that holds an ad, and
     * loadAdMobRewardedAd refills the first empty slot.
     */
    private RewardedAd mRewardedAd;
    private RewardedAd mRewardedAd2;
    /**
     * Two native-ad slots filled by LoadNativeAd and used up, one per call, by setBottomAd.
     */
    NativeAd nativeAd = null;
    NativeAd nativeAd2 = null;
    String postsSubHeader = "";
    String resourcesSubHeader = "";
    /**
     * Set by the reward callback while an ad is showing and read on dismissal, so the pending task
     * runs only after the user has earned the reward.
     */
    Boolean userRewarded = false;
    /**
     * postArrayList and articleDataArrayList start as copies of the global lists in setView and
     * are refilled by the fetch methods; postSavedArrayList is rebuilt from the starred preference
     * by getAllSaved.
     */
    ArrayList<PostArticleConvertData> postArrayList = new ArrayList<>();
    ArrayList<PostArticleConvertData> postSavedArrayList = new ArrayList<>();
    ArrayList<PostArticleConvertData> articleDataArrayList = new ArrayList<>();
    private FirebaseAuth mAuth;
    /**
     * Work queued behind a rewarded ad: "SQUARECOUNT" resets the answer-ad counter, "FINISH" runs
     * ActivityFinish, and an empty string means nothing is pending. It is cleared once handled.
     */
    String MainTaskAfterAdShow = "";

    /**
     * initialize must run before the connectivity check because it sets context, which
     * Utility.isConnectedToInternet and every later step read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTriviaCardNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();

        if (Utility.isConnectedToInternet(context)) {
            setView();
            setData();
            setListener();
            setColor();

        } else {
            // The dialog reference is kept in pd so that the timer in setView can dismiss it once
            // the network is back.
            pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
            // Poll for connectivity and build the screen once it is back
            timer_2.schedule(new TimerTask() {
                // This runs on the Timer's background thread, so the view setup below is posted to
                // the main looper rather than run here.
                public void run() {
                    if (Utility.isConnectedToInternet(context)) {

                        // Cancelling first means the screen is built only once, even though the
                        // timer would otherwise keep firing every 3 seconds.
                        timer_2.cancel();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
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

    /**
     * Sets context and apiServer, starts preloading both ad kinds, resets the answer-ad counter,
     * takes the shared Translate client and reads the UI language. SetAdCount(0) also calls
     * correctViewHideFlow; at this point isEmpty is false, so that call only hides the correct
     * panel. The "isLanguageSelect" preference must already hold a value, because toString is
     * called on it.
     */
    private void initialize() {
        context = this;
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();

        loadAdMobRewardedAd();
        LoadNativeAd();
        SetAdCount(0);
        getTranslateService();
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        // The play button stays hidden unless the TTS engine reports a voice for the current
        // language.
        binding.imgvPlay.setVisibility(View.GONE);

        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine initialises asynchronously, so this runs later than the rest of
                // initialize.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(new Locale(languageCode));
                    // Shows the play button if any available locale's language code contains
                    // languageCode; for example, with "en" any English locale matches and the loop
                    // stops at the first match.
                    for (Locale locale : tts.getAvailableLanguages()) {
                        if (locale.getLanguage().contains(languageCode)) {
                            binding.imgvPlay.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        });
    }


    /**
     * Resets the Read/Source labels to English and copies the global post and resource lists into
     * the local ones. Because of this copy, the Posts and Resources tabs fetch from the server
     * only when the copied list is empty.
     */
    private void setView() {
        GlobalApplication.Read = "Read";
        GlobalApplication.Source = "Source";
        postArrayList.clear();
        articleDataArrayList.clear();
        postArrayList.addAll(GlobalApplication.postGlobalArrayList);
        articleDataArrayList.addAll(GlobalApplication.resourcesGlobalArrayList);

        Utility.convertTextView(context, binding.textViewNextCard);

        // Watches the network every 3 seconds for the life of the screen. When online it dismisses
        // pd, including the offline dialog from onCreate and any loading dialog a tab click
        // showed. When offline it shows the no-internet dialog on the main thread, unless one is
        // already showing.
        timer.schedule(new TimerTask() {
            public void run() {
                if (Utility.isConnectedToInternet(context)) {
                    Utility.dismissProgressDialog(pd);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (pd == null) {
                                pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
                            } else if (!pd.isShowing()) {
                                pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
                            }
                        }
                    });
                }
            }
        }, 0, 3000);
    }

    /**
     * Forces a fresh Firebase ID token and stores it under the "token" preference. A failed task
     * is ignored, and without a signed-in user nothing is fetched.
     */
    private void getToken() {
        if (mAuth.getCurrentUser() == null) {
            return;
        }
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token", idToken);
                }
            }
        });
    }

    /**
     * Routes every tappable view to onClick and creates the handler used by the answer panels;
     * swipes must not arrive before this runs.
     */
    private void setListener() {
        handler = new Handler();
        binding.imgvBack.setOnClickListener(this);
        binding.llNextCard.setOnClickListener(this);
        binding.imgvStarWrong.setOnClickListener(this);
        binding.imgvStarCorrect.setOnClickListener(this);
        binding.txtShowcaseOK.setOnClickListener(this);
        binding.imgvTrue.setOnClickListener(this);
        binding.imgvFalse.setOnClickListener(this);
        binding.imgvPlay.setOnClickListener(this);
        binding.imgvAudioWrong.setOnClickListener(this);
        binding.imgvAudioCorrect.setOnClickListener(this);
        binding.imgvTranslateCard.setOnClickListener(this);
        binding.llTabCard.setOnClickListener(this);
        binding.llTabPosts.setOnClickListener(this);
        binding.llTabResources.setOnClickListener(this);
        binding.llAllPost.setOnClickListener(this);
        binding.llStarred.setOnClickListener(this);
        binding.imgvShare.setOnClickListener(this);

        // Checks the gates as soon as a swipe starts; resetViewPosition snaps the card back, so a
        // blocked swipe never counts as an answer.
        binding.swipeStack.setSwipeProgressListener(new SwipeStack.SwipeProgressListener() {
            @Override
            public void onSwipeStart(int position) {

                // A non-member using a non-English language with 10 or more translated answers is
                // sent to the translation membership screen with request 120. The return skips the
                // ad gate below. The cast expects COUNT_LANGUAGE to be stored as an Integer.
                if (Utility.isOtherLanguage(context)) {
                    if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {
                        binding.swipeStack.mSwipeHelper.resetViewPosition();
                        Intent intent = new Intent(context, TranslateGoToMembershipActivity.class);
                        startActivityForResult(intent, 120);
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                        return;
                    }
                }


                // COUNTS_ADS grows by one per answer in setPlayCount. A non-member whose count has
                // reached 10 is shown the membership prompt; a RESULT_OK from it leads, through a
                // rewarded ad, back to a count of 0.
                if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNTS_ADS) >= 10) {
                    binding.swipeStack.mSwipeHelper.resetViewPosition();
                    Intent intent = new Intent(context, MembershipRequestActivity.class);
                    startActivityForResult(intent, LAUNCH_MEMBERSHIP_REQUEST_ACTIVITY);
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                }

            }

            @Override
            public void onSwipeEnd(int position) {
            }

            @Override
            public void onSwipeProgress(int position, float progress) {
            }
        });
    }

    /**
     * Shows the swipe tutorial only while "isShowcase" has never been written; tapping OK on the
     * tutorial or pressing back writes it.
     */
    private void setData() {
        if (MyPreference.getPreferenceValue(context, "isShowcase") == null) {
            binding.llShowcase.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.swipe).into(binding.imgvGIF);
            Utility.convertTextView(context, binding.txtShowcaseReadSentance);
            Utility.convertTextView(context, binding.txtShowcaseSwipeRight);
            Utility.convertTextView(context, binding.txtShowcaseSwipeLeft);
            Utility.convertTextView(context, binding.txtShowcaseOK);

        } else {
            binding.llShowcase.setVisibility(View.GONE);
        }

        getToken();

        try {
            // The group and its trivia JSON come from GlobalApplication and must be set by the
            // caller before this screen opens; the topic fields come from the intent extras.
            groupData = GlobalApplication.groupData;
            Log.d("TAG", "setData: " + groupData.getJsonMain());

            topicName = getIntent().getStringExtra("topicName");
            topicId = getIntent().getStringExtra("topicId");
            preferenceKey = "star_" + topicId;
            playCardCount = getIntent().getIntExtra("playCardCount", 0);
            totalCardCount = getIntent().getIntExtra("totalCardCount", 0);

            binding.txtHeader.setText(topicName);
            Utility.convertTextView(context, binding.txtHeader);
            Utility.convertTextView(context, binding.txtWrongTitle);
            Utility.convertTextView(context, binding.txtStarWrongText);
            Utility.convertTextView(context, binding.txtNextCard);
            Utility.convertTextView(context, binding.txtTabCard);
            Utility.convertTextView(context, binding.txtTabPosts);
            Utility.convertTextView(context, binding.txtTabResources);


            // The Posts list starts with the all-posts adapter; the saved-posts adapter is created
            // here but attached only when the Starred sub-tab is opened.
            try {
                Utility.setLayoutManager(context, binding.rvPosts, false);
                postDetailAdapter = new PostDetailAdapter(context, postArrayList, this, preferenceKey);
                postDetailSavedAdapter = new PostDetailSavedAdapter(context, postSavedArrayList, this);
                binding.rvPosts.setAdapter(postDetailAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Utility.setLayoutManager(context, binding.rvResources, false);
            articlesDetailAdapter = new ArticlesDetailAdapter(context, articleDataArrayList);
            binding.rvResources.setAdapter(articlesDetailAdapter);

            Glide.with(context).load(getIntent().getStringExtra("topicImage")).into(binding.imgvIcon);

            // Progress is stored under the topic id when the group id is empty, and under the
            // group id otherwise. For example, a stored "4" sets skipCount to 4.
            if (groupData.getGroupId().equals("")) {
                if (MyPreference.getPreferenceValue(context, topicId) != null) {
                    skipCount = Integer.parseInt(MyPreference.getPreferenceValue(context, topicId).toString());
                }
            } else {
                if (MyPreference.getPreferenceValue(context, groupData.getGroupId()) != null) {

                    skipCount = Integer.parseInt(MyPreference.getPreferenceValue(context, groupData.getGroupId()).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions above are caught, so groupData must be non-null by this point; the loops
        // below use it without a check.
        cardArrayList.clear();
        // No saved progress, so every card is loaded.
        if (skipCount == 0) {
            for (JSONObject jsonObject : groupData.getTriviaJsonList()) {
                TriviaData swipeCardDataModel = new TriviaData("", jsonObject);
                cardArrayList.add(swipeCardDataModel);
            }
        } else {

            // All cards already played: start over and clear the saved progress
            if (skipCount >= groupData.getTriviaJsonList().size()) {
                for (JSONObject jsonObject : groupData.getTriviaJsonList()) {
                    TriviaData swipeCardDataModel = new TriviaData("", jsonObject);
                    cardArrayList.add(swipeCardDataModel);
                }

                // Zeroing skipCount and deleting the key lets setPlayCount start counting from "1"
                // again on the first answer.
                skipCount = 0;
                if (groupData.getGroupId().equals("")) {
                    MyPreference.deletePreferece(context, topicId);
                } else {
                    MyPreference.deletePreferece(context, groupData.getGroupId());
                }

            } else {
                // Resumes after the played cards. For example, with 10 cards and skipCount 4,
                // cards at indices 4 through 9 are loaded, six in all.
                for (int i = skipCount; i < groupData.getTriviaJsonList().size(); i++) {
                    TriviaData swipeCardDataModel = new TriviaData("", groupData.getTriviaJsonList().get(i));
                    cardArrayList.add(swipeCardDataModel);
                }
            }
        }

        // Sorts ascending by sortIndex after the skip, so the skip counts cards in the JSON list's
        // order rather than in sortIndex order. A card without sortIndex compares as equal.
        Collections.sort(cardArrayList, (one, other) -> {
            try {
                return Integer.compare(one.getJsonObject().getInt("sortIndex"), other.getJsonObject().getInt("sortIndex"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return 0;
        });

        // The adapter gets the Translate client and the TTS engine so that it can translate and
        // speak the cards it renders itself.
        swipeStackAdapter = new SwipeStackAdapter(context, cardArrayList, skipCount, groupData.getTriviaJsonList().size(), translate, tts);

        binding.swipeStack.setAdapter(swipeStackAdapter);
        binding.swipeStack.setListener(this);
        swipeStackAdapter.notifyDataSetChanged();

        // Shows the hint for the first card; cardArrayList needs at least one card here.
        // Non-English hints are translated from English with one Translate call before being
        // shown.
        if (cardArrayList.get(swipePosition).getJsonObject().has("extraInfo")) {
            binding.llHint.setVisibility(View.VISIBLE);
            try {
                if (languageCode.equals("en")) {
                    binding.txtHint.setText(cardArrayList.get(swipePosition).getJsonObject().getString("extraInfo"));
                } else {
                    List<String> source = new LinkedList<>();
                    source.add(cardArrayList.get(swipePosition).getJsonObject().getString("extraInfo"));
                    List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                    binding.txtHint.setText(translations.get(0).getTranslatedText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.llHint.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same request code, 120, as the swipe gate, so both routes return through the same
     * branch of onActivityResult.
     */
    private void moveTOTranslateMember() {
        Intent intent = new Intent(context, TranslateGoToMembershipActivity.class);
        startActivityForResult(intent, 120);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    /**
     * Hides all three tab bodies and returns every tab label and underline to its plain style;
     * each tab click calls this and then highlights its own tab.
     */
    private void setAllMainTab() {
        binding.llMainPosts.setVisibility(View.GONE);
        binding.llMainCard.setVisibility(View.GONE);
        binding.llMainResources.setVisibility(View.GONE);
        binding.txtTabCard.setTypeface(Utility.fontRegular(context));
        binding.txtTabPosts.setTypeface(Utility.fontRegular(context));
        binding.txtTabResources.setTypeface(Utility.fontRegular(context));
        binding.viewTabCard.setBackgroundColor(context.getResources().getColor(R.color.divider));
        binding.viewTabPosts.setBackgroundColor(context.getResources().getColor(R.color.divider));
        binding.viewTabResources.setBackgroundColor(context.getResources().getColor(R.color.divider));
    }

    /**
     * Fetches the posts for topicId. In English the "ques" and "ans" fields are used directly.
     * Otherwise placeholders are added in order, and all questions and all answers are translated
     * in two batch calls. The loading dialog the tab shows is not dismissed here; the setView
     * timer dismisses pd on its next online tick.
     */
    public void getPostDetail() {
        try {
            apiServer.getPostDetailAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray array) {
                    try {
                        postArrayList.clear();
                        List<String> source = new LinkedList<>();
                        List<String> source2 = new LinkedList<>();

                        for (int i = 0; i < array.length(); i++) {
                            if (languageCode.equals("en")) {
                                postArrayList.add(new PostArticleConvertData(array.getJSONObject(i).getString("ques"), array.getJSONObject(i).getString("ans"), array.getJSONObject(i)));
                            } else {
                                source.add(array.getJSONObject(i).getString("ques"));
                                source2.add(array.getJSONObject(i).getString("ans"));
                                // Placeholders keep the same index as their entries in source and
                                // source2, which is what lets the loop below match translation i
                                // to post i.
                                postArrayList.add(new PostArticleConvertData("", "", array.getJSONObject(i)));
                            }
                        }

                        if (!languageCode.equals("en")) {
                            List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                            List<Translation> translations2 = translate.translate(source2, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                            // Each translation list has one entry per source string. For example,
                            // three posts produce three questions and three answers, and post 2
                            // gets questions[2] and answers[2].
                            for (int i = 0; i < translations.size(); i++) {
                                postArrayList.get(i).setTitle(translations.get(i).getTranslatedText());
                                postArrayList.get(i).setValue(translations2.get(i).getTranslatedText());
                            }
                        }

                        // Sorting only after translation keeps the index pairing above valid.
                        sortPostArray(postArrayList);


                        if (postArrayList.size() == 0) {
                            binding.txtPostNotFound.setVisibility(View.VISIBLE);
                            binding.rvPosts.setVisibility(View.GONE);
                        } else {
                            binding.rvPosts.setVisibility(View.VISIBLE);
                            binding.txtPostNotFound.setVisibility(View.GONE);
                        }
                        postDetailAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                // A failed fetch leaves the list and the views as they were.
                @Override
                public void onFailureArray(String message) {

                }
            }, topicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the saved list from the starred preference every time it is called. Objects that
     * have "ques" are posts and read "ques" and "ans"; the others, such as cards starred from the
     * answer panels, read "title" and "shortAnswer". Translation pairs strings by index, as in
     * getPostDetail.
     */
    private void getAllSaved() {
        postSavedArrayList.clear();
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                List<String> source = new LinkedList<>();
                List<String> source2 = new LinkedList<>();

                JSONArray savedJsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());

                for (int i = 0; i < savedJsonArray.length(); i++) {
                    if (languageCode.equals("en")) {
                        postSavedArrayList.add(new PostArticleConvertData(savedJsonArray.getJSONObject(i).has("ques") ? savedJsonArray.getJSONObject(i).getString("ques") : savedJsonArray.getJSONObject(i).getString("title"), savedJsonArray.getJSONObject(i).has("ques") ? savedJsonArray.getJSONObject(i).getString("ans") : savedJsonArray.getJSONObject(i).getString("shortAnswer"), savedJsonArray.getJSONObject(i)));
                    } else {
                        source.add(savedJsonArray.getJSONObject(i).has("ques") ? savedJsonArray.getJSONObject(i).getString("ques") : savedJsonArray.getJSONObject(i).getString("title"));
                        source2.add(savedJsonArray.getJSONObject(i).has("ques") ? savedJsonArray.getJSONObject(i).getString("ans") : savedJsonArray.getJSONObject(i).getString("shortAnswer"));
                        postSavedArrayList.add(new PostArticleConvertData("", "", savedJsonArray.getJSONObject(i)));
                    }
                }

                // The size check avoids Translate calls when nothing is saved.
                if (postSavedArrayList.size() > 0 && !languageCode.equals("en")) {
                    List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                    List<Translation> translations2 = translate.translate(source2, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                    for (int i = 0; i < translations.size(); i++) {
                        postSavedArrayList.get(i).setTitle(translations.get(i).getTranslatedText());
                        postSavedArrayList.get(i).setValue(translations2.get(i).getTranslatedText());
                    }
                }
                sortPostArray(postSavedArrayList);
            }
            // A missing preference leaves the list empty, so the "not found" text is shown.
            if (postSavedArrayList.size() == 0) {
                binding.txtPostNotFound.setVisibility(View.VISIBLE);
                binding.rvPosts.setVisibility(View.GONE);
            } else {
                binding.rvPosts.setVisibility(View.VISIBLE);
                binding.txtPostNotFound.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attaching the saved adapter here is what switches rvPosts to the starred view.
        binding.rvPosts.setAdapter(postDetailSavedAdapter);
        postDetailSavedAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the topic's resources with "title" and "text", translating in two batch calls with
     * index pairing as in getPostDetail, and then sorts them by sortIndex.
     */
    public void getArticleDetail() {
        try {
            apiServer.getArticleDetailAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray array) {
                    try {
                        articleDataArrayList.clear();
                        List<String> source = new LinkedList<>();
                        List<String> source2 = new LinkedList<>();

                        for (int i = 0; i < array.length(); i++) {
                            if (languageCode.equals("en")) {
                                articleDataArrayList.add(new PostArticleConvertData(array.getJSONObject(i).getString("title"), array.getJSONObject(i).getString("text"), array.getJSONObject(i)));
                            } else {
                                source.add(array.getJSONObject(i).getString("title"));
                                source2.add(array.getJSONObject(i).getString("text"));
                                articleDataArrayList.add(new PostArticleConvertData("", "", array.getJSONObject(i)));
                            }
                        }

                        if (!languageCode.equals("en")) {
                            List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                            List<Translation> translations2 = translate.translate(source2, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                            for (int i = 0; i < translations.size(); i++) {
                                articleDataArrayList.get(i).setTitle(translations.get(i).getTranslatedText());
                                articleDataArrayList.get(i).setValue(translations2.get(i).getTranslatedText());
                            }

                            // The translated "Read" and "Source" labels are cached in
                            // GlobalApplication.translationMap, so only the first non-English
                            // fetch translates them. Otherwise the list ["Read", "Source"] is
                            // translated once, with index 0 going to Read and index 1 to Source.
                            if (GlobalApplication.translationMap.containsKey("Read")) {
                                GlobalApplication.Read = GlobalApplication.translationMap.get("Read");
                                GlobalApplication.Source = GlobalApplication.translationMap.get("Source");
                            } else {
                                List<String> list = new LinkedList<>();
                                list.add("Read");
                                list.add("Source");

                                List<Translation> translations3 = translate.translate(list, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                                GlobalApplication.translationMap.put("Read", translations3.get(0).getTranslatedText());
                                GlobalApplication.translationMap.put("Source", translations3.get(1).getTranslatedText());
                                GlobalApplication.Read = translations3.get(0).getTranslatedText();
                                GlobalApplication.Source = translations3.get(1).getTranslatedText();
                            }
                        }

                        sortPostArray(articleDataArrayList);
                        articlesDetailAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailureArray(String message) {
                }
            }, topicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the list in place, ascending by each item's JSON sortIndex; items without that key
     * compare as equal, so they keep no guaranteed position.
     */
    private void sortPostArray(ArrayList<PostArticleConvertData> tmpArrayList) {
        Collections.sort(tmpArrayList, new Comparator<PostArticleConvertData>() {
            @Override
            public int compare(PostArticleConvertData one, PostArticleConvertData other) {
                try {
                    return Integer.compare(one.getJsonObject().getInt("sortIndex"), other.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }


    /**
     * Finds the tapped view by reference comparison against the binding's views.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.imgvBack) {
            onBackPressed();
        } else if (view == binding.llNextCard) {
            setBottomAd();
            binding.llTrueFalseCard.setVisibility(View.VISIBLE);
            binding.llWrongView.setVisibility(View.GONE);
            if (tts.isSpeaking()) {
                tts.stop();
            }

            if (isEmpty) {
                if (GlobalApplication.isMember) {
                    // For example, an intent count of 8 with a total of 10 and two answers gives
                    // equality, so the caller receives result 2 and the topic-complete screen
                    // opens. Any other count marks the whole group as played and opens the
                    // group-complete screen.
                    if (playCardCount == totalCardCount) {
                        setResult(2);
                        Intent intent = new Intent(context, TopicCompleteActivity.class);
                        intent.putExtra("topicId", topicId);
                        intent.putExtra("topicName", topicName);
                        context.startActivity(intent);
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    } else {
                        Utility.gotoUpActivity(context, GroupCompleteActivity.class);
                        setAllPlayed();
                    }
                    finish();
                } else {
                    // The finish is deferred: once the ad is dismissed with a reward, or at once
                    // if no ad is loaded, ShowAdMobRewardedAd runs ActivityFinish.
                    MainTaskAfterAdShow = "FINISH";
                    ShowAdMobRewardedAd();
                }
            }
        } else if (view == binding.imgvStarCorrect) {
            // Both star buttons toggle the card whose answer panel is showing, which is the one at
            // swipePosition.
            changeAndSaveTrivia(cardArrayList.get(swipePosition).getJsonObject());
        } else if (view == binding.imgvStarWrong) {
            changeAndSaveTrivia(cardArrayList.get(swipePosition).getJsonObject());
        } else if (view == binding.txtShowcaseOK) {
            binding.llShowcase.setVisibility(View.GONE);
            MyPreference.setPreferenceValue(context, "isShowcase", "true");
        } else if (view == binding.imgvTrue) {
            // This is the same translation gate as at swipe start, so a button press cannot get
            // past it.
            if (Utility.isOtherLanguage(context)) {
                if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {
                    moveTOTranslateMember();
                    return;
                }
            }
            // The true/false buttons are ignored while the wrong panel is showing, so the user
            // must press Next Card before answering again.
            if (!binding.llWrongView.isShown()) {
                binding.swipeStack.swipeTopViewToRight();
            }

        } else if (view == binding.imgvFalse) {
            if (Utility.isOtherLanguage(context)) {
                if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {
                    moveTOTranslateMember();
                    return;
                }
            }
            if (!binding.llWrongView.isShown()) {
                binding.swipeStack.swipeTopViewToLeft();
            }
        } else if (view == binding.imgvPlay) {
            // For non-members each playback adds one to COUNT_AUDIO. For example, a stored 9 still
            // plays and becomes 10, and the next tap opens the audio membership screen instead.
            if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) >= 10) {
                Utility.gotoUpActivity(context, AudioGoToMembershipActivity.class);
            } else {
                playAudioCard();
                if (!GlobalApplication.isMember) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) + 1);
                }
            }
        } else if (view == binding.imgvAudioWrong) {
            if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) >= 10) {
                Utility.gotoUpActivity(context, AudioGoToMembershipActivity.class);
            } else {
                playWrongAnswer();
                if (!GlobalApplication.isMember) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) + 1);
                }
            }
        } else if (view == binding.imgvAudioCorrect) {
            if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) >= 10) {
                Utility.gotoUpActivity(context, AudioGoToMembershipActivity.class);
            } else {
                playCorrectAnswer();
                if (!GlobalApplication.isMember) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) + 1);
                }
            }
        } else if (view == binding.imgvTranslateCard) {
            // Without a second language the user is sent to pick one first. A non-English second
            // language is limited by the same COUNT_LANGUAGE gate as answering.
            if (MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE) == null) {
                Utility.gotoNext(context, SecondaryLanguageActivity.class);
                return;
            } else if (!MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString().equals("en")) {
                if (!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {
                    moveTOTranslateMember();
                    return;
                }
            }

            // Toggles the translation of the current card. An empty code means the card is
            // untranslated, so the card takes the second language; for non-members a non-English
            // choice also adds one to COUNT_LANGUAGE. A second tap clears the code without
            // counting.
            if (cardArrayList.get(binding.swipeStack.getCurrentPosition()).getTranslationCode().equals("")) {
                cardArrayList.get(binding.swipeStack.getCurrentPosition()).setTranslationCode(MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString());
                if (!GlobalApplication.isMember && !MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString().equals("en")) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_LANGUAGE, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) + 1);
                }
            } else {
                cardArrayList.get(binding.swipeStack.getCurrentPosition()).setTranslationCode("");
            }

            // The adapter re-renders the card at the current position according to the translation
            // code just set.
            swipeStackAdapter.translateText(binding.swipeStack.getCurrentPosition());


        } else if (view == binding.llTabCard) {
            setBottomAd();

            // The Card tab has no subheader; the Posts and Resources tabs show one.
            binding.txtSubHeader.setVisibility(View.GONE);
            setAllMainTab();
            binding.llMainCard.setVisibility(View.VISIBLE);
            binding.txtTabCard.setTypeface(Utility.fontBold(context));
            binding.viewTabCard.setBackgroundColor(context.getResources().getColor(R.color.saffron));
        } else if (view == binding.llTabPosts) {
            setBottomAd();
            try {
                binding.txtSubHeader.setVisibility(View.VISIBLE);
                postsSubHeader = "Find answers to most frequent questions";

                binding.txtSubHeader.setText(postsSubHeader);
                Utility.convertTextView(context, binding.txtSubHeader);
            } catch (Exception e) {
                e.printStackTrace();
            }

            setAllMainTab();
            binding.llMainPosts.setVisibility(View.VISIBLE);
            binding.txtTabPosts.setTypeface(Utility.fontBold(context));
            binding.viewTabPosts.setBackgroundColor(context.getResources().getColor(R.color.saffron));

            // Fetches only when the list is empty; a list copied from the globals in setView is
            // shown without a network call.
            if (postArrayList.size() == 0) {
                pd = Utility.showProgressDialog(context);
                getPostDetail();
            }

        } else if (view == binding.llTabResources) {
            setBottomAd();

            try {
                binding.txtSubHeader.setVisibility(View.VISIBLE);
                resourcesSubHeader = "A collection of useful articles and other resources";

                binding.txtSubHeader.setText(resourcesSubHeader);
                Utility.convertTextView(context, binding.txtSubHeader);
            } catch (Exception e) {
                e.printStackTrace();
            }

            setAllMainTab();
            binding.llMainResources.setVisibility(View.VISIBLE);
            binding.txtTabResources.setTypeface(Utility.fontBold(context));
            binding.viewTabResources.setBackgroundColor(context.getResources().getColor(R.color.saffron));

            if (articleDataArrayList.size() == 0) {
                pd = Utility.showProgressDialog(context);
                getArticleDetail();
            }

        } else if (view == binding.llAllPost) {
            setBottomAd();

            binding.txtAllPost.setTypeface(Utility.fontSemiBold(context));
            binding.txtStarred.setTypeface(Utility.fontRegular(context));
            binding.viewAllPost.setBackgroundColor(context.getResources().getColor(R.color.saffron));
            binding.viewStarred.setBackgroundColor(context.getResources().getColor(R.color.divider));
            binding.rvPosts.setAdapter(postDetailAdapter);

            if (postArrayList.size() == 0) {
                binding.txtPostNotFound.setVisibility(View.VISIBLE);
                binding.rvPosts.setVisibility(View.GONE);
            } else {
                binding.rvPosts.setVisibility(View.VISIBLE);
                binding.txtPostNotFound.setVisibility(View.GONE);
            }

        } else if (view == binding.llStarred) {
            setBottomAd();

            // Rebuilding the list from preferences means stars toggled in the All view appear here
            // straight away.
            getAllSaved();
            binding.txtAllPost.setTypeface(Utility.fontRegular(context));
            binding.txtStarred.setTypeface(Utility.fontSemiBold(context));
            binding.viewAllPost.setBackgroundColor(context.getResources().getColor(R.color.divider));
            binding.viewStarred.setBackgroundColor(context.getResources().getColor(R.color.saffron));
        } else if (view == binding.imgvShare) {
            try {
                // The share text embeds topicName and topicId.
                String sendText = "Learn about " + topicName + " via Alvovel app \nhttps://links.example/?link=https://links.example/topics?id=" + topicId + "&ibi=app.alvovel&apn=app.alvovel";
                Utility.shareText(context, sendText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each return to the screen uses up a preloaded native ad, if one is ready, and requests a
     * replacement.
     */
    @Override
    public void onResume() {
        super.onResume();
        setBottomAd();

    }

    /**
     * Stops the connectivity timer, speech and pending panel hides before leaving, and marks the
     * tutorial as seen. super is not called, so leaving the screen depends on
     * Utility.gotoBottomActivity.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        handler.removeCallbacksAndMessages(null);
        MyPreference.setPreferenceValue(context, "isShowcase", "true");
        Utility.gotoBottomActivity(context);
    }

    /**
     * A left swipe answers "false", so a card whose "connotation" is true gets the wrong panel and
     * a false one gets the correct panel. For example, a card with connotation false swiped left
     * is counted as correct.
     */
    @Override
    public void onViewSwipedToLeft(int position) {
        audio_handler.removeCallbacksAndMessages(null);
        swipePosition = position;
        binding.llHint.setVisibility(View.GONE);

        try {
            boolean cardIsTrue = cardArrayList.get(position).getJsonObject().getBoolean("connotation");
            if (cardIsTrue) {
                ShowWrongView(position);
            } else {
                ShowCorrectView(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Prepares the hint for the card now on top, at position + 1; nothing changes when the
        // swiped card was the last one.
        if (position + 1 < cardArrayList.size()) {
            if (cardArrayList.get(position + 1).getJsonObject().has("extraInfo")) {
                binding.llHint.setVisibility(View.VISIBLE);
                try {
                    if (languageCode.equals("en")) {
                        binding.txtHint.setText(cardArrayList.get(position + 1).getJsonObject().getString("extraInfo"));
                    } else {
                        List<String> source = new LinkedList<>();
                        source.add(cardArrayList.get(position + 1).getJsonObject().getString("extraInfo"));
                        List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                        binding.txtHint.setText(translations.get(0).getTranslatedText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.llHint.setVisibility(View.GONE);
            }
        }

        // Speech for the swiped card may have been cut off, so the play icon is reset.
        binding.imgvPlay.setImageResource(R.drawable.play);
    }

    /**
     * Mirror image of onViewSwipedToLeft: a right swipe answers "true", so connotation true means
     * the answer is correct.
     */
    @Override
    public void onViewSwipedToRight(int position) {
        audio_handler.removeCallbacksAndMessages(null);
        swipePosition = position;
        binding.llHint.setVisibility(View.GONE);

        try {
            boolean cardIsTrue = cardArrayList.get(position).getJsonObject().getBoolean("connotation");
            if (cardIsTrue) {
                ShowCorrectView(position);
            } else {
                ShowWrongView(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (position + 1 < cardArrayList.size()) {
            if (cardArrayList.get(position + 1).getJsonObject().has("extraInfo")) {
                binding.llHint.setVisibility(View.VISIBLE);
                try {
                    if (languageCode.equals("en")) {
                        binding.txtHint.setText(cardArrayList.get(position + 1).getJsonObject().getString("extraInfo"));
                    } else {
                        List<String> source = new LinkedList<>();
                        source.add(cardArrayList.get(position + 1).getJsonObject().getString("extraInfo"));
                        List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                        binding.txtHint.setText(translations.get(0).getTranslatedText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.llHint.setVisibility(View.GONE);
            }
        }

        binding.imgvPlay.setImageResource(R.drawable.play);

    }

    /**
     * Only hides the buttons and sets the flag; the session ends when Next Card is pressed or when
     * the correct panel hides.
     */
    @Override
    public void onStackEmpty() {
        isEmpty = true;
        binding.llTrueFalseCard.setVisibility(View.INVISIBLE);
    }

    /**
     * Dropping the pending hide means the correct panel stays open while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Toggles speech of the current card. A second tap while speaking stops it, and both answer
     * audio buttons return to their idle icons. QUEUE_FLUSH replaces any speech already queued.
     */
    public void playAudioCard() {
        binding.imgvAudioCorrect.setImageResource(R.drawable.play_answer);
        binding.imgvAudioWrong.setImageResource(R.drawable.play_answer);

        if (tts.isSpeaking()) {
            tts.stop();
            binding.imgvPlay.setImageResource(R.drawable.play);
        } else {
            binding.imgvPlay.setImageResource(R.drawable.stop);
            tts.speak(cardArrayList.get(binding.swipeStack.getCurrentPosition()).getAudioText(), TextToSpeech.QUEUE_FLUSH, null);
            // Check every second whether speech has finished to reset the button
            Runnable audioRun = new Runnable() {
                @Override
                public void run() {
                    if (!tts.isSpeaking()) {
                        tts.stop();
                        binding.imgvPlay.setImageResource(R.drawable.play);
                        audio_handler.removeCallbacksAndMessages(null);
                    } else {
                        audio_handler.postDelayed(this, 1000);
                    }
                }
            };
            audio_handler.postDelayed(audioRun, 1000);

        }
    }

    /**
     * Toggles speech of the wrong-answer text and resets the card's play icon, since only one
     * utterance plays at a time.
     */
    public void playWrongAnswer() {
        binding.imgvPlay.setImageResource(R.drawable.play);
        if (tts.isSpeaking()) {
            tts.stop();
            binding.imgvAudioWrong.setImageResource(R.drawable.play_answer);
        } else {
            binding.imgvAudioWrong.setImageResource(R.drawable.stop_answer);
            tts.speak(binding.txtWrongText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            Runnable audioRun = new Runnable() {
                @Override
                public void run() {
                    if (!tts.isSpeaking()) {
                        tts.stop();
                        binding.imgvAudioWrong.setImageResource(R.drawable.play_answer);
                        audio_handler.removeCallbacksAndMessages(null);
                    } else {
                        audio_handler.postDelayed(this, 1000);
                    }
                }
            };
            audio_handler.postDelayed(audioRun, 1000);
        }
    }

    /**
     * Same toggle for the correct answer, but it also runs correctViewHideFlow when speech stops
     * or is stopped, because the delayed hide in ShowCorrectView skips itself while speech is
     * playing.
     */
    public void playCorrectAnswer() {

        binding.imgvPlay.setImageResource(R.drawable.play);
        if (tts.isSpeaking()) {
            tts.stop();
            binding.imgvAudioCorrect.setImageResource(R.drawable.play_answer);
            correctViewHideFlow();
        } else {
            binding.imgvAudioCorrect.setImageResource(R.drawable.stop_answer);
            tts.speak(binding.txtCorrectAnswer.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            Runnable audioRun = new Runnable() {
                @Override
                public void run() {
                    if (!tts.isSpeaking()) {
                        tts.stop();
                        binding.imgvAudioCorrect.setImageResource(R.drawable.play_answer);
                        audio_handler.removeCallbacksAndMessages(null);
                        correctViewHideFlow();
                    } else {
                        audio_handler.postDelayed(this, 1000);
                    }
                }
            };
            audio_handler.postDelayed(audioRun, 1000);
        }
    }

    /**
     * Refreshes the star icons, reports the answer if logged in, fills the answer text, and shows
     * the star only when the card has a "postId". It then plays the right sound, swaps the panels
     * and counts the play. The true/false buttons stay visible here, unlike in ShowWrongView.
     */
    private void ShowCorrectView(int position) {
        try {
            changeTrivia(cardArrayList.get(position).getJsonObject());

            if (Utility.isLogin(context)) {
                submitAnswerAPI(cardArrayList.get(position).getJsonObject().getString("id"), true);
            }

            if (languageCode.equals("en")) {
                // In English the text is HTML with a bold "Correct!" prefix; the translated form
                // below is plain text.
                String str = "<b>Correct! </b>" + cardArrayList.get(position).getJsonObject().getString("shortAnswer");
                binding.txtCorrectAnswer.setText(Html.fromHtml(str));
            } else {
                List<String> source = new LinkedList<>();
                source.add("Correct!  " + cardArrayList.get(position).getJsonObject().getString("shortAnswer"));
                List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                binding.txtCorrectAnswer.setText(translations.get(0).getTranslatedText());
            }

            if (cardArrayList.get(position).getJsonObject().has("postId")) {
                binding.imgvStarCorrect.setVisibility(View.VISIBLE);
            } else {
                binding.imgvStarCorrect.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing first stops a hide scheduled for the previous card from closing this panel
        // early.
        handler.removeCallbacksAndMessages(null);
        playMusic(1);
        binding.llWrongView.setVisibility(View.GONE);
        binding.llCorrectView.setVisibility(View.VISIBLE);

        setPlayCount(position);
        // After one second the panel hides, unless speech is playing; in that case
        // playCorrectAnswer's polling hides it when speech ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!tts.isSpeaking()) {
                    correctViewHideFlow();
                }
            }
        }, 1000);
    }

    /**
     * Hides the true/false buttons, so the wrong panel stays until Next Card is pressed; otherwise
     * it follows the same order as ShowCorrectView.
     */
    private void ShowWrongView(int position) {
        binding.llTrueFalseCard.setVisibility(View.INVISIBLE);

        try {
            changeTrivia(cardArrayList.get(position).getJsonObject());

            if (Utility.isLogin(context)) {
                submitAnswerAPI(cardArrayList.get(position).getJsonObject().getString("id"), false);
            }

            if (languageCode.equals("en")) {
                binding.txtWrongText.setText(cardArrayList.get(position).getJsonObject().getString("shortAnswer"));
            } else {
                List<String> source = new LinkedList<>();
                source.add(cardArrayList.get(position).getJsonObject().getString("shortAnswer"));
                List<Translation> translations = translate.translate(source, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                binding.txtWrongText.setText(translations.get(0).getTranslatedText());
            }

            if (cardArrayList.get(position).getJsonObject().has("postId")) {
                binding.llWrongStar.setVisibility(View.VISIBLE);
            } else {
                binding.llWrongStar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.removeCallbacksAndMessages(null);
        playMusic(0);
        binding.llCorrectView.setVisibility(View.GONE);
        binding.llWrongView.setVisibility(View.VISIBLE);
        setPlayCount(position);
    }

    /**
     * Closes the correct panel and, if that was the last card, ends the session with the same
     * member and ad logic as Next Card. SetAdCount also calls this method.
     */
    private void correctViewHideFlow() {
        binding.llCorrectView.setVisibility(View.GONE);

        if (isEmpty) {
            if (GlobalApplication.isMember) {
                if (playCardCount == totalCardCount) {
                    setResult(2);
                    Intent intent = new Intent(context, TopicCompleteActivity.class);
                    intent.putExtra("topicId", topicId);
                    intent.putExtra("topicName", topicName);
                    context.startActivity(intent);
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                } else {
                    Utility.gotoUpActivity(context, GroupCompleteActivity.class);
                    setAllPlayed();
                }
                finish();
            } else {
                MainTaskAfterAdShow = "FINISH";
                ShowAdMobRewardedAd();
            }
        }
    }

    /**
     * Adds one to the stored progress string for the topic or group key. For example, "4" becomes
     * "5", and a missing value becomes "1". It also advances the language and answer-ad counters
     * and refreshes the bottom ad.
     */
    private void setPlayCount(int position) {
        playCardCount = playCardCount + 1;
        if (groupData.getGroupId().equals("")) {
            if (MyPreference.getPreferenceValue(context, topicId) != null) {
                if (skipCount >= groupData.getTriviaJsonList().size()) {
                    MyPreference.setPreferenceValue(context, topicId, "1");
                } else {
                    MyPreference.setPreferenceValue(context, topicId, "" + (Integer.parseInt(MyPreference.getPreferenceValue(context, topicId).toString()) + 1));
                }
            } else {
                MyPreference.setPreferenceValue(context, topicId, "1");
            }
        } else {
            if (MyPreference.getPreferenceValue(context, groupData.getGroupId()) != null) {
                if (skipCount >= groupData.getTriviaJsonList().size()) {
                    MyPreference.setPreferenceValue(context, groupData.getGroupId(), "1");
                } else {
                    MyPreference.setPreferenceValue(context, groupData.getGroupId(), "" + (Integer.parseInt(MyPreference.getPreferenceValue(context, groupData.getGroupId()).toString()) + 1));
                }
            } else {
                MyPreference.setPreferenceValue(context, groupData.getGroupId(), "1");
            }
        }

        // Every answer given in a non-English language counts toward the COUNT_LANGUAGE limit of
        // 10 for non-members.
        if (!GlobalApplication.isMember) {
            if (Utility.isOtherLanguage(context)) {
                int languageCount = (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) + 1;
                MyPreference.setPreferenceValue(context, MyPreference.COUNT_LANGUAGE, languageCount);
            }
        }

        // When COUNTS_ADS has no value yet, SetAdCount(1) stores 1, and that call also runs
        // correctViewHideFlow.
        if (MyPreference.getPreferenceValue(context, MyPreference.COUNTS_ADS) != null) {
            MyPreference.setPreferenceValue(context, MyPreference.COUNTS_ADS, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNTS_ADS) + 1);
        } else {
            SetAdCount(1);
        }

        setBottomAd();


        // position is an index into this session's cards, so the prompt opens at positions 9, 19
        // and so on; for example, (9 + 1) % 10 == 0. That count starts from the session, not from
        // the topic's saved progress.
        if (!GlobalApplication.isMember && (position + 1) % 10 == 0) {
            Intent intent = new Intent(context, MembershipRequestActivity.class);
            startActivityForResult(intent, LAUNCH_MEMBERSHIP_REQUEST_ACTIVITY);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
    }

    /**
     * Storing the full card count makes the next setData take the "all played" branch and start
     * the topic over.
     */
    private void setAllPlayed() {
        if (groupData.getGroupId().equals("")) {
            MyPreference.setPreferenceValue(context, topicId, "" + groupData.getTriviaJsonList().size());
        } else {
            MyPreference.setPreferenceValue(context, groupData.getGroupId(), "" + groupData.getTriviaJsonList().size());
        }
    }

    /**
     * 0 plays the wrong sound, 1 the right sound, and any other value the clapping sound from
     * assets. The previous player is stopped if still playing and released before the new one is
     * built.
     */
    public void playMusic(int sound) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }

            AssetFileDescriptor afd;
            if (sound == 0) {
                afd = getAssets().openFd("wrong_sound.wav");
            } else if (sound == 1) {
                afd = getAssets().openFd("right_sound.wav");
            } else {
                afd = getAssets().openFd("clapping.wav");
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"pass": isTrue} for the question id; both the success and failure callbacks are
     * ignored.
     */
    public void submitAnswerAPI(String questionId, boolean isTrue) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pass", isTrue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiServer.getSubmitAnswerAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject object) {

            }

            @Override
            public void onFailure(String message) {

            }
        }, questionId, jsonObject);
    }

    /**
     * Sets the star icons only, reading the starred array under preferenceKey, where
     * changeAndSaveTrivia stores it. A match on "id" shows the saved icon.
     */
    public void changeTrivia(JSONObject jsonObject) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray starredArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < starredArray.length(); i++) {
                    if (starredArray.getJSONObject(i).getString("id").equals(jsonObject.getString("id"))) {
                        setStarImage(true);
                        return;
                    }
                }
                setStarImage(false);
            } else {
                setStarImage(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the card in the array under preferenceKey, which is built from the intent's topicId.
     * An existing "id" is removed; a new one is appended, or a new array is created. For example,
     * starring twice leaves the array as it was.
     */
    public void changeAndSaveTrivia(JSONObject jsonObject) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(jsonObject.getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                        setStarImage(false);
                        return;
                    }
                }

                setStarImage(true);
                jsonArray.put(jsonObject);
                MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
            } else {
                setStarImage(true);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);
                MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps both star buttons in the same state, so the correct and wrong panels agree.
     */
    public void setStarImage(boolean isSaved) {
        if (isSaved) {
            binding.imgvStarWrong.setImageResource(R.drawable.ic_star_save);
            binding.imgvStarCorrect.setImageResource(R.drawable.ic_star_save);
        } else {
            binding.imgvStarWrong.setImageResource(R.drawable.ic_star);
            binding.imgvStarCorrect.setImageResource(R.drawable.ic_star);
        }
    }

    public void getTranslateService() {
        // The client is shared from GlobalApplication, and the adapter and every translation here
        // reuse it.
        translate = GlobalApplication.getTranslateService();
    }

    /**
     * The 120 branch checks only the result code, so any screen returning 120 triggers it;
     * setResult(120) passes the change on to this screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from the translation membership screen: reset everything back to English
        if (resultCode == 120) {
            setResult(120);

            GlobalApplication.Read = "Read";
            GlobalApplication.Source = "Source";
            GlobalApplication.postGlobalArrayList.clear();
            GlobalApplication.resourcesGlobalArrayList.clear();
            postArrayList.clear();
            articleDataArrayList.clear();

            // languageCode is read again so that all later calls use the language the other screen
            // left in preferences.
            languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();

            binding.txtShowcaseReadSentance.setText("Read the sentence on each card");
            binding.txtShowcaseSwipeRight.setText("Swipe right if the sentence is true");
            binding.txtShowcaseSwipeLeft.setText("Swipe left if the sentence is false");
            binding.txtShowcaseOK.setText("Got it!");
            binding.txtHeader.setText(topicName);
            binding.txtWrongTitle.setText("Wrong");
            binding.txtStarWrongText.setText("Star in posts to learn more about it later.");
            binding.txtNextCard.setText("Next Card");

            if (binding.llHint.getVisibility() == View.VISIBLE) {
                try {
                    // A visible hint belongs to the card on top of the stack, so its English text
                    // is read from the stack's current position.
                    binding.txtHint.setText(cardArrayList.get(binding.swipeStack.getCurrentPosition()).getJsonObject().getString("extraInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            swipeStackAdapter.changeCardToEnglish(binding.swipeStack.getCurrentPosition());


            Utility.convertTextView(context, binding.txtTabCard);
            Utility.convertTextView(context, binding.txtTabPosts);
            Utility.convertTextView(context, binding.txtTabResources);
        }

        // Accepting the membership prompt leads to a rewarded ad; once it has been watched with a
        // reward, SQUARECOUNT resets COUNTS_ADS to 0 and unblocks swiping.
        if (requestCode == LAUNCH_MEMBERSHIP_REQUEST_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                MainTaskAfterAdShow = "SQUARECOUNT";
                ShowAdMobRewardedAd();
            }
        }
    }

    /**
     * Toggles the star of the post at this index of postArrayList, matched by "id" in the
     * preference array, and refreshes the list so its star icons update.
     */
    @Override
    public void postItemClickPosition(int position) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                boolean isFound = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(postArrayList.get(position).getJsonObject().getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                        isFound = true;
                        break;
                    }
                }

                if (!isFound) {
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

    /**
     * Removes the saved post at this index of postSavedArrayList from both the preference array
     * and the list. If its "id" is not in the array, nothing changes.
     */
    @Override
    public void removePosition(int position) {
        if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
            try {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).getString("id").equals(postSavedArrayList.get(position).getJsonObject().getString("id"))) {
                        jsonArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, jsonArray.toString());
                        postSavedArrayList.remove(position);
                        postDetailSavedAdapter.notifyDataSetChanged();

                        if (postSavedArrayList.size() == 0) {
                            binding.txtPostNotFound.setVisibility(View.VISIBLE);
                            binding.rvPosts.setVisibility(View.GONE);
                        } else {
                            binding.rvPosts.setVisibility(View.VISIBLE);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the TTS engine; onBackPressed may have shut it down already.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        timer.cancel();
        timer_2.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Ends the session once the stack is empty, without the member check that correctViewHideFlow
     * makes; it is reached from the rewarded-ad flow for "FINISH".
     */
    private void ActivityFinish() {
        if (isEmpty) {
            if (playCardCount == totalCardCount) {
                setResult(2);
                Intent intent = new Intent(context, TopicCompleteActivity.class);
                intent.putExtra("topicId", topicId);
                intent.putExtra("topicName", topicName);
                context.startActivity(intent);
                ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
            } else {
                Utility.gotoUpActivity(context, GroupCompleteActivity.class);
                setAllPlayed();
            }
            finish();
        }
    }

    // Keeps up to two rewarded ads preloaded
    private void loadAdMobRewardedAd() {
        // Each call starts at most one load, into the first empty slot; a failed load leaves that
        // slot empty until the next call.
        if (mRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, context.getResources().getString(R.string.ads_reward_id),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                        }
                    });
        } else if (mRewardedAd2 == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, context.getResources().getString(R.string.ads_reward_id), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mRewardedAd2 = null;
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    mRewardedAd2 = rewardedAd;
                }
            });
        }
    }

    /**
     * Shows the first loaded ad. When it is dismissed, its slot is emptied; only if a reward was
     * earned does the pending task run and a reload get requested. Dismissal without a reward
     * keeps MainTaskAfterAdShow as it was.
     */
    private void ShowAdMobRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(TriviaCardNewActivity.this, item -> {
                userRewarded = true;
            });

            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mRewardedAd = null;
                    // Clearing the flag first means one reward never unlocks two tasks.
                    if (userRewarded) {
                        userRewarded = false;
                        if (MainTaskAfterAdShow.equals("SQUARECOUNT")) {
                            SetAdCount(0);
                        } else if (MainTaskAfterAdShow.equals("FINISH")) {
                            ActivityFinish();
                        }

                        MainTaskAfterAdShow = "";
                        loadAdMobRewardedAd();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // After a failed show, this requests another load and calls
                    // ShowAdMobRewardedAd again.
                    loadAdMobRewardedAd();
                    ShowAdMobRewardedAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });

        } else if (mRewardedAd2 != null) {
            mRewardedAd2.show(TriviaCardNewActivity.this, item -> {
                userRewarded = true;
            });

            mRewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mRewardedAd2 = null;
                    if (userRewarded) {
                        userRewarded = false;
                        if (MainTaskAfterAdShow.equals("SQUARECOUNT")) {
                            SetAdCount(0);
                        } else if (MainTaskAfterAdShow.equals("FINISH")) {
                            ActivityFinish();
                        }

                        MainTaskAfterAdShow = "";
                        loadAdMobRewardedAd();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    loadAdMobRewardedAd();
                    ShowAdMobRewardedAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        } else {
            // With no ad loaded, the pending task runs at once, so a user who has not watched an
            // ad still unblocks or finishes.
            if (MainTaskAfterAdShow.equals("SQUARECOUNT")) {
                SetAdCount(0);
            } else if (MainTaskAfterAdShow.equals("FINISH")) {
                ActivityFinish();
            }
            MainTaskAfterAdShow = "";
            loadAdMobRewardedAd();
        }
    }

    /**
     * Writes the answer-ad counter and then runs correctViewHideFlow, so every reset also closes
     * the correct panel and, when the stack is empty, ends the session.
     */
    private void SetAdCount(int CountNumber) {
        MyPreference.setPreferenceValue(context, MyPreference.COUNTS_ADS, CountNumber);
        correctViewHideFlow();
    }

    /**
     * Shows one preloaded native ad, clears its slot and asks for a replacement; with no ad ready
     * the area is hidden and a load starts. Members never see it.
     */
    private void setBottomAd() {
        if (!GlobalApplication.isMember) {
            if (nativeAd != null) {
                binding.adView.setVisibility(View.VISIBLE);
                AdmobSmallNativeAdLayoutBinding adBinding = AdmobSmallNativeAdLayoutBinding.inflate(LayoutInflater.from(context));
                displaySmallNativeAd(nativeAd, adBinding);
                // Removing the old views means only the newest ad is shown.
                binding.adView.removeAllViews();
                binding.adView.addView(adBinding.getRoot());
                nativeAd = null;
                LoadNativeAd();
            } else if (nativeAd2 != null) {
                binding.adView.setVisibility(View.VISIBLE);
                AdmobSmallNativeAdLayoutBinding adBinding = AdmobSmallNativeAdLayoutBinding.inflate(LayoutInflater.from(context));
                displaySmallNativeAd(nativeAd2, adBinding);
                binding.adView.removeAllViews();
                binding.adView.addView(adBinding.getRoot());
                nativeAd2 = null;
                LoadNativeAd();
            } else {
                binding.adView.setVisibility(View.GONE);
                LoadNativeAd();
            }
        } else {
            binding.adView.setVisibility(View.GONE);
        }
    }

    // Keeps up to two native ads preloaded
    private void LoadNativeAd() {
        // Fills the first empty native slot; the lambda's parameter shadows the field, so the
        // assignment goes through TriviaCardNewActivity.this.
        if (nativeAd == null) {
            AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.ads_square_id));
            adLoader = builder.forNativeAd(nativeAd -> TriviaCardNewActivity.this.nativeAd = nativeAd).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setMediaAspectRatio(2)
                    .build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (nativeAd2 == null) {
            AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.ads_square_id));
            adLoader = builder.forNativeAd(nativeAd2 -> TriviaCardNewActivity.this.nativeAd2 = nativeAd2).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setMediaAspectRatio(2)
                    .build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Registers each asset view with the NativeAdView, hides any view whose asset is missing, and
     * calls setNativeAd last, after the views are registered and filled.
     */
    private void displaySmallNativeAd(NativeAd nativeAd, AdmobSmallNativeAdLayoutBinding adBinding) {
        adBinding.getRoot().setIconView(adBinding.imageAdIcon);
        adBinding.getRoot().setHeadlineView(adBinding.textAdTitle);
        adBinding.getRoot().setBodyView(adBinding.textAdBody);
        adBinding.getRoot().setCallToActionView(adBinding.buttonCallToAction);

        if (nativeAd.getIcon() == null) {
            adBinding.imageAdIcon.setVisibility(View.GONE);
        } else {
            adBinding.imageAdIcon.setVisibility(View.VISIBLE);
            adBinding.imageAdIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getHeadline() == null) {
            adBinding.textAdTitle.setVisibility(View.GONE);
        } else {
            adBinding.textAdTitle.setVisibility(View.VISIBLE);
            adBinding.textAdTitle.setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() == null) {
            adBinding.textAdBody.setVisibility(View.GONE);
        } else {
            adBinding.textAdBody.setVisibility(View.VISIBLE);
            adBinding.textAdBody.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adBinding.buttonCallToAction.setVisibility(View.GONE);
        } else {
            adBinding.buttonCallToAction.setVisibility(View.VISIBLE);
            adBinding.buttonCallToAction.setText(nativeAd.getCallToAction());
        }
        adBinding.getRoot().setNativeAd(nativeAd);
    }

    /**
     * Called at the end of the setup sequence and currently does nothing.
     */
    private void setColor() {
    }
}
