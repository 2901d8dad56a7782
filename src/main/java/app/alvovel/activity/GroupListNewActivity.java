/*
 * Shows one topic's screen with three tabs: trivia groups, question-and-answer posts, and resource
 * articles. The topic JSON comes either from the "data" extra or, for a deep link, from a
 * single-topic fetch whose result is stored back into the intent. Both paths then run setView,
 * setData and setListener in that order. setData starts three fetches, and the group fetch chains
 * into the trivia fetch, which hands cards to groups and sets each group's duration and play
 * status from stored progress. For languages other than English, fetched texts and shared labels
 * go through the Cloud Translation client and are cached in a global map, while starred posts sit
 * in preferences as a JSON array string under a per-topic key.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.ArticlesDetailAdapter;
import app.alvovel.adapter.GroupListAdapter;
import app.alvovel.adapter.PostDetailAdapter;
import app.alvovel.adapter.PostDetailSavedAdapter;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityGroupListNewBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.interfac.PostItemClickPosition;
import app.alvovel.interfac.RemoveFavPosition;
import app.alvovel.model.GroupData;
import app.alvovel.model.PostArticleConvertData;

import com.bumptech.glide.Glide;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;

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
 * Acts as its own click listener and as the callback target of the adapters: group row taps, star
 * toggles on posts and removals from the starred list all arrive through the interface methods
 * near the end.
 */
public class GroupListNewActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition, PostItemClickPosition, RemoveFavPosition {
    /**
     * Translation client taken from the application-wide service in initialize; its translate
     * calls return results directly, so the fetch callbacks use them right away.
     */
    Translate translate;
    ActivityGroupListNewBinding binding;
    Intent starterIntent;
    Context context;
    APIServer apiServer;

    /**
     * The current topic; every fetch reads its "id", so it must be set before setData runs.
     */
    JSONObject jsonObject;
    GroupListAdapter groupListAdapter;
    /**
     * Groups of the topic in adapter row order; the group fetch creates them, then the trivia
     * fetch fills each group's card list and time.
     */
    ArrayList<GroupData> groupDataArrayList = new ArrayList<>();
    /**
     * Sum of stored card counts (per group, or per topic when there are no groups), passed to the
     * card screen; recomputed in checkGroupStatus.
     */
    int playCardCount = 0;
    /**
     * Number of cards from the trivia fetch; keeps its previous value when the fetch returns an
     * empty array.
     */
    int totalCardCount = 0;
    /**
     * pd is shared by the topic, group and trivia fetches: whichever dialog is stored there last
     * is the one their callbacks dismiss. pd2 holds the dialog of a Posts or Resources tab fetch,
     * which the post and article callbacks dismiss.
     */
    ProgressDialog pd, pd2;
    /**
     * Duration labels for group time titles; English defaults come from setView and translations
     * from getGroupAPI.
     */
    String min = "", mins = "", seconds = "";
    /**
     * Topic id from a deep link; stays empty when the screen opens with a "data" extra, and
     * onBackPressed uses that to pick where to go.
     */
    String linkTopicID = "";
    String languageCode;
    /**
     * Each timer polls every 3 seconds and cancels itself once online; a cancelled Timer can't be
     * scheduled again, so each one serves a single wait. onDestroy cancels both.
     */
    Timer timer = new Timer();
    Timer timer_2 = new Timer();

    /**
     * Sub-header text per tab, written back when that tab is selected.
     */
    String cardSubHeader = "", postsSubHeader = "", resourcesSubHeader = "";

    ArrayList<PostArticleConvertData> postArrayList = new ArrayList<>();
    PostDetailAdapter postDetailAdapter;
    ArrayList<PostArticleConvertData> postSavedArrayList = new ArrayList<>();
    PostDetailSavedAdapter postDetailSavedAdapter;
    /**
     * Key of the starred posts in preferences, "star_" plus the topic id, e.g. "star_42" for topic
     * id 42.
     */
    String preferenceKey;

    ArrayList<PostArticleConvertData> articleDataArrayList = new ArrayList<>();
    ArticlesDetailAdapter articlesDetailAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        starterIntent = getIntent();
        binding = ActivityGroupListNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        // The post and article fetches fill these global lists, so they are emptied first to drop
        // entries from a topic opened earlier.
        GlobalApplication.postGlobalArrayList.clear();
        GlobalApplication.resourcesGlobalArrayList.clear();

        // Offline, a dialog stays up while timer_2 polls; setAllData runs only after the check
        // succeeds.
        if (Utility.isConnectedToInternet(context)) {
            setAllData();
        } else {
            pd = Utility.showProgressDialog(context, "Fetching Groups");
            // The TimerTask runs on the Timer's background thread, so setAllData is posted to the
            // main looper because it touches views.
            timer_2.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Utility.isConnectedToInternet(context)) {
                        Utility.dismissProgressDialog(pd);
                        timer_2.cancel();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // do your UI work here
                                setAllData();
                            }
                        });
                    }
                }
            }, 0, 3000);
        }
    }

    /**
     * Must run before anything reads context, apiServer or translate; languageCode is the stored
     * language choice and is the target of every translate call.
     */
    private void initialize() {
        context = this;
        apiServer = new APIServer(this);
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        getTranslateService();
    }

    /**
     * Chooses where the topic comes from. With a "data" extra the JSON string is parsed and the
     * screen is built at once, and parse errors are only logged. Otherwise the topic id is taken
     * from the deep link and fetched, and the build happens in that fetch's callback.
     */
    private void setAllData() {
        if (getIntent().hasExtra("data")) {
            try {
                jsonObject = new JSONObject(getIntent().getStringExtra("data"));
                Log.d("TAG", "setAllData: " + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setView();
            setData();
            setListener();
        } else {
            // Opened from a deep link: the topic id sits inside the nested "link" parameter
            Uri deepLink = getIntent().getData();
            // Two levels of query parsing: a link whose "link" parameter holds a second URI whose
            // own "id" parameter is 42 gives linkTopicID "42". The break leaves only the inner
            // loop, and if no id is found the fetch still runs with an empty id.
            if (deepLink != null && deepLink.isHierarchical()) {
                for (String stringQueryName : deepLink.getQueryParameterNames()) {
                    if (stringQueryName != null) {
                        String stringQueryValue = deepLink.getQueryParameter(stringQueryName);
                        if (stringQueryValue != null && stringQueryName.equals("link")) {

                            Uri uri = Uri.parse(stringQueryValue);
                            for (String qName : uri.getQueryParameterNames()) {
                                if (qName != null) {
                                    String qValue = uri.getQueryParameter(qName);
                                    if (qValue != null && qName.equals("id")) {
                                        linkTopicID = qValue;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            getSingleTopicDetailAPI();
        }
    }

    /**
     * Fills header, icon and description from the topic and resets the shared status labels to
     * English. The description is written only when Utility.isOtherLanguage returns false;
     * otherwise the sub-header waits for the trivia text. The reset must come before getGroupAPI,
     * which replaces the labels for other languages.
     */
    private void setView() {
        try {

            binding.txtHeader.setText(jsonObject.getString("title"));
            // The icon is optional; without "img" the existing image stays.
            if (jsonObject.has("img"))
                Glide.with(context).load(jsonObject.getString("img")).centerCrop().into(binding.imgvIcon);

            if (!Utility.isOtherLanguage(context)) {
                binding.txtSubHeader.setText(jsonObject.getString("desc"));
            }
            GlobalApplication.Completed = "Completed";
            GlobalApplication.Play = "Play";
            GlobalApplication.Playing = "Playing";
            GlobalApplication.ComingSoon = "Coming Soon";
            GlobalApplication.PlayAgain = "Play Again";
            GlobalApplication.Read = "Read";
            GlobalApplication.Source = "Source";
            min = "min";
            mins = "mins";
            seconds = "seconds";

            Utility.convertTextView(context, binding.txtHeader);

            Utility.convertTextView(context, binding.txtSelectGroup);
            Utility.convertTextView(context, binding.txtTabCard);
            Utility.convertTextView(context, binding.txtTabPosts);
            Utility.convertTextView(context, binding.txtTabResources);

            Utility.convertTextView(context, binding.txtAllPost);
            Utility.convertTextView(context, binding.txtStarred);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds empty lists to their adapters before any fetch, so the callbacks only fill lists and
     * notify.
     */
    private void setData() {
        groupDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvGroupList, false);
        groupListAdapter = new GroupListAdapter(context, groupDataArrayList, this);
        binding.rvGroupList.setAdapter(groupListAdapter);

        try {
            // The star key needs the topic "id", so the posts setup has its own try block and the
            // groups and resources setup still runs if it fails.
            preferenceKey = "star_" + jsonObject.getString("id");
            postArrayList.clear();
            Utility.setLayoutManager(context, binding.rvPosts, false);
            postDetailAdapter = new PostDetailAdapter(context, postArrayList, this, preferenceKey);
            // The saved adapter is attached to rvPosts only when the Starred sub-tab is picked.
            postDetailSavedAdapter = new PostDetailSavedAdapter(context, postSavedArrayList, this);
            binding.rvPosts.setAdapter(postDetailAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        articleDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvResources, false);
        articlesDetailAdapter = new ArticlesDetailAdapter(context, articleDataArrayList);
        binding.rvResources.setAdapter(articlesDetailAdapter);


        // Online, the fetches start 550 ms later through a Handler on the calling thread's looper.
        // Offline, a no-internet dialog shows while timer polls, then that dialog is replaced by a
        // plain one and the same fetches run on the main thread.
        if (Utility.isConnectedToInternet(context)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pd = Utility.showProgressDialog(context, "Fetching Groups");
                    // getGroupAPI starts getTriviaAPI itself, so only three calls are made here;
                    // posts and articles load alongside the groups.
                    getGroupAPI();
                    getPostDetail();
                    getArticleDetail();
                }
            }, 550);
        } else {
            pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Utility.isConnectedToInternet(context)) {
                        timer.cancel();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Utility.dismissProgressDialog(pd);
                                pd = Utility.showProgressDialog(context);
                                getGroupAPI();
                                getPostDetail();
                                getArticleDetail();
                            }
                        });
                    }
                }
            }, 0, 3000);
        }

    }

    /**
     * Runs after the topic is known, so taps that read jsonObject, such as share, can't happen
     * before it is set.
     */
    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.llTabCard.setOnClickListener(this);
        binding.llTabPosts.setOnClickListener(this);
        binding.llTabResources.setOnClickListener(this);

        binding.llAllPost.setOnClickListener(this);
        binding.llStarred.setOnClickListener(this);
        binding.imgvShare.setOnClickListener(this);
    }

    /**
     * Fetches the deep-linked topic by linkTopicID. On success the result replaces the activity's
     * intent as a "data" extra, so later getIntent calls, including the restart in
     * onActivityResult, take the extra path instead of parsing the link again. On failure only the
     * dialog is dismissed and the screen stays unbuilt.
     */
    public void getSingleTopicDetailAPI() {
        pd = Utility.showProgressDialog(context, "Fetching Topic");
        try {
            apiServer.getSingleTopicDetailAPI(new APIResponse() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        jsonObject = result;
                        Intent intent = new Intent();
                        intent.putExtra("data", jsonObject.toString());
                        setIntent(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utility.dismissProgressDialog(pd);
                    setView();
                    setData();
                    setListener();
                }

                @Override
                public void onFailure(String msg) {
                    Utility.dismissProgressDialog(pd);
                }
            }, linkTopicID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the topic's groups, creates one GroupData per entry with time 0 and an empty card
     * list, translates titles when needed, sorts by "sortIndex", then starts the trivia fetch.
     * Groups are appended here; setData is what clears the list beforehand.
     */
    public void getGroupAPI() {
        try {
            apiServer.getGroupAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray result) {
                    try {
                        // Titles are collected in the same order the groups are added, because
                        // translations are written back by index.
                        List<String> titleList = new LinkedList<>();
                        for (int i = 0; i < result.length(); i++) {
                            titleList.add(result.getJSONObject(i).getString("title"));
                            Log.d("TAG", "onSuccessArray: " + result.getJSONObject(i));
                            groupDataArrayList.add(new GroupData(result.getJSONObject(i).getString("title"),
                                    result.getJSONObject(i).getString("id"), "",
                                    0, result.getJSONObject(i), new ArrayList<>()));
                        }
                        // Group titles are translated on every fetch, but the eight shared labels
                        // are translated only when GlobalApplication.translationMap doesn't hold
                        // them yet.
                        if (titleList.size() > 0 && Utility.isOtherLanguage(context)) {
                            List<Translation> translations = translate.translate(titleList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));

                            for (int j = 0; j < groupDataArrayList.size(); j++) {
                                groupDataArrayList.get(j).setTitle(translations.get(j).getTranslatedText());
                            }

                            // The presence of "Coming Soon" stands for all eight labels being
                            // cached, since the else branch stores all eight in one pass.
                            if (GlobalApplication.translationMap.containsKey("Coming Soon")) {
                                GlobalApplication.Completed = GlobalApplication.translationMap.get("Completed");
                                GlobalApplication.Play = GlobalApplication.translationMap.get("Play");
                                GlobalApplication.Playing = GlobalApplication.translationMap.get("Playing");
                                GlobalApplication.ComingSoon = GlobalApplication.translationMap.get("Coming Soon");
                                GlobalApplication.PlayAgain = GlobalApplication.translationMap.get("Play Again");
                                min = GlobalApplication.translationMap.get("min");
                                mins = GlobalApplication.translationMap.get("mins");
                                seconds = GlobalApplication.translationMap.get("seconds");
                            } else {

                                // List order fixes the index each translation is read back from: 0
                                // is "Completed" and 7 is "seconds".
                                List<String> labelList = new LinkedList<>();
                                labelList.add("Completed");
                                labelList.add("Play");
                                labelList.add("Playing");
                                labelList.add("Coming Soon");
                                labelList.add("Play Again");
                                labelList.add("min");
                                labelList.add("mins");
                                labelList.add("seconds");

                                List<Translation> labelTranslations = translate.translate(labelList,
                                        Translate.TranslateOption.sourceLanguage("en"),
                                        Translate.TranslateOption.targetLanguage(languageCode));

                                GlobalApplication.translationMap.put("Completed", labelTranslations.get(0).getTranslatedText());
                                GlobalApplication.translationMap.put("Play", labelTranslations.get(1).getTranslatedText());
                                GlobalApplication.translationMap.put("Playing", labelTranslations.get(2).getTranslatedText());
                                GlobalApplication.translationMap.put("Coming Soon", labelTranslations.get(3).getTranslatedText());
                                GlobalApplication.translationMap.put("Play Again", labelTranslations.get(4).getTranslatedText());
                                GlobalApplication.translationMap.put("min", labelTranslations.get(5).getTranslatedText());
                                GlobalApplication.translationMap.put("mins", labelTranslations.get(6).getTranslatedText());
                                GlobalApplication.translationMap.put("seconds", labelTranslations.get(7).getTranslatedText());

                                GlobalApplication.Completed = labelTranslations.get(0).getTranslatedText();
                                GlobalApplication.Play = labelTranslations.get(1).getTranslatedText();
                                GlobalApplication.Playing = labelTranslations.get(2).getTranslatedText();
                                GlobalApplication.ComingSoon = labelTranslations.get(3).getTranslatedText();
                                GlobalApplication.PlayAgain = labelTranslations.get(4).getTranslatedText();
                                min = labelTranslations.get(5).getTranslatedText();
                                mins = labelTranslations.get(6).getTranslatedText();
                                seconds = labelTranslations.get(7).getTranslatedText();
                            }
                        }
                        // Ascending by "sortIndex". A group without that key compares as equal and
                        // logs a stack trace.
                        Collections.sort(groupDataArrayList, new Comparator<GroupData>() {
                            @Override
                            public int compare(GroupData d1, GroupData d2) {
                                try {
                                    return Integer.compare(d1.getJsonMain().getInt("sortIndex"), d2.getJsonMain().getInt("sortIndex"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return 0;
                                }
                            }
                        });

                        // Cards are attached by groupId, so the trivia fetch runs only after the
                        // groups exist. An exception above skips it and dismisses the dialog.
                        getTriviaAPI();
                    } catch (Exception e) {
                        Utility.dismissProgressDialog(pd);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureArray(String msg) {
                    Utility.dismissProgressDialog(pd);
                }
            }, jsonObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every card of the topic. With groups, it spreads the cards over them and refreshes
     * status. Without groups, it opens the card screen directly with all cards and closes this
     * one.
     */
    public void getTriviaAPI() {
        try {
            apiServer.getTriviaAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray result) {
                    Log.d("TAG", "onSuccessArray: " + result);
                    if (result.length() > 0) {
                        totalCardCount = result.length();
                    }
                    try {
                        if (groupDataArrayList.size() > 0) {

                            // Each card goes to the first group whose id equals its "groupId".
                            // Cards without that key or without a match count toward
                            // totalCardCount but belong to no group. Every attached card adds 10
                            // to its group's time.
                            for (int i = 0; i < result.length(); i++) {
                                if (result.getJSONObject(i).has("groupId")) {
                                    for (int j = 0; j < groupDataArrayList.size(); j++) {
                                        if (result.getJSONObject(i).getString("groupId").equals(groupDataArrayList.get(j).getGroupId())) {
                                            groupDataArrayList.get(j).getTriviaJsonList().add(result.getJSONObject(i));
                                            groupDataArrayList.get(j).setTime(groupDataArrayList.get(j).getTime() + 10);
                                            break;
                                        }
                                    }
                                }
                            }

                            // Time is in seconds at 10 per card. 13 cards give 130, and 130/60 is
                            // 2 in integer division, so the title is "2 mins". 7 cards give "1
                            // min". 6 cards give exactly 60, which is not above 60, so "60
                            // seconds". No cards gives "Coming Soon" and status type 1.
                            for (int i = 0; i < groupDataArrayList.size(); i++) {
                                if (groupDataArrayList.get(i).getTime() > 60) {
                                    int timeInMin = groupDataArrayList.get(i).getTime() / 60;
                                    groupDataArrayList.get(i).setTimeTitle(timeInMin + " " + ((timeInMin > 1) ? mins : min));
                                } else {
                                    if (groupDataArrayList.get(i).getTime() == 0) {
                                        groupDataArrayList.get(i).setTimeTitle(GlobalApplication.ComingSoon);
                                        groupDataArrayList.get(i).setStatusType(1);

                                    } else {
                                        groupDataArrayList.get(i).setTimeTitle(groupDataArrayList.get(i).getTime() + " " + seconds);
                                    }
                                }
                            }

                            // Counts all fetched cards, matched or not, and is kept in
                            // cardSubHeader so the Cards tab can show it again.
                            cardSubHeader = result.length() + " cards in " + groupDataArrayList.size() + " groups.  Swipe right if true, swipe left if false. See your score when finished.";
                            binding.txtSubHeader.setText(cardSubHeader);
                            Utility.convertTextView(context, binding.txtSubHeader);

                            // Status depends on stored progress and on each group's card list, so
                            // it must run after the cards are attached.
                            checkGroupStatus();
                            Utility.dismissProgressDialog(pd);
                        } else {
                            // Topic without groups: go straight to the cards
                            if (groupDataArrayList.size() == 0 && result.length() > 0) {
                                playCardCount = 0;
                                if (MyPreference.getPreferenceValue(context, jsonObject.getString("id")) != null) {
                                    playCardCount = playCardCount + Integer.parseInt(MyPreference.getPreferenceValue(context, jsonObject.getString("id")).toString());
                                }

                                ArrayList<JSONObject> triviaJsonList = new ArrayList<>();
                                for (int i = 0; i < result.length(); i++) {
                                    triviaJsonList.add(result.getJSONObject(i));
                                }

                                Utility.dismissProgressDialog(pd);
                                Intent intent = new Intent(context, TriviaCardNewActivity.class);
                                Log.d("TAG", "onSuccessArray: " + jsonObject);
                                try {
                                    intent.putExtra("topicName", jsonObject.getString("title"));
                                    intent.putExtra("topicId", jsonObject.getString("id"));

                                    if (jsonObject.has("img"))
                                        intent.putExtra("topicImage", jsonObject.getString("img"));
                                    else
                                        intent.putExtra("topicImage", "");

                                    intent.putExtra("playCardCount", playCardCount);
                                    intent.putExtra("totalCardCount", totalCardCount);
                                    // The card screen gets its cards through the static
                                    // GlobalApplication.groupData, here a group with empty title
                                    // and id that holds every card, not through the intent.
                                    GlobalApplication.groupData = new GroupData("", "", "", 0, new JSONObject(), triviaJsonList);
                                    startActivityForResult(intent, 2);
                                    ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                                    // Closing this screen means going back from the cards doesn't
                                    // land on an empty group list.
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            cardSubHeader = result.length() + " cards in " + groupDataArrayList.size() + " groups.  Swipe right if true, swipe left if false. See your score when finished.";
                            binding.txtSubHeader.setText(cardSubHeader);
                            Utility.convertTextView(context, binding.txtSubHeader);
                            Utility.dismissProgressDialog(pd);
                        }

                    } catch (Exception e) {
                        Utility.dismissProgressDialog(pd);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureArray(String msg) {
                    Utility.dismissProgressDialog(pd);
                }
            }, jsonObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each group's status from the count stored under its group id. For a group with 5 cards,
     * a stored 5 or more gives "Completed", 3 gives "Playing" and no value gives "Play". The
     * stored counts of all groups are summed into playCardCount. onResume also calls it, so it
     * handles an empty list and a null adapter.
     */
    private void checkGroupStatus() {
        playCardCount = 0;
        for (int i = 0; i < groupDataArrayList.size(); i++) {
            if (MyPreference.getPreferenceValue(context, groupDataArrayList.get(i).getGroupId()) != null) {
                playCardCount = playCardCount + Integer.parseInt(MyPreference.getPreferenceValue(context, groupDataArrayList.get(i).getGroupId()).toString());
                if (Integer.parseInt(MyPreference.getPreferenceValue(context, groupDataArrayList.get(i).getGroupId()).toString()) >= groupDataArrayList.get(i).getTriviaJsonList().size()) {
                    groupDataArrayList.get(i).setStatus("Completed");
                } else {
                    groupDataArrayList.get(i).setStatus("Playing");
                }
            } else {
                groupDataArrayList.get(i).setStatus("Play");
            }
        }
        if (groupListAdapter != null) {
            groupListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tab taps reset all three tabs through setAllMainTab, then show and highlight the chosen one.
     * Posts and resources are fetched again only while their list is still empty.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.llTabCard) {
            binding.txtSubHeader.setText(cardSubHeader);
            Utility.convertTextView(context, binding.txtSubHeader);
            setAllMainTab();
            binding.llMainCard.setVisibility(View.VISIBLE);
            binding.txtTabCard.setTypeface(Utility.fontBold(context));
            binding.viewTabCard.setBackgroundColor(context.getResources().getColor(R.color.saffron));
        } else if (v == binding.llTabPosts) {
            try {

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
            // An empty list covers both a fetch not yet finished and a topic without posts; either
            // way a new fetch is made.
            if (postArrayList.size() == 0) {
                pd2 = Utility.showProgressDialog(context);
                getPostDetail();
            }
        } else if (v == binding.llTabResources) {
            try {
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
                pd2 = Utility.showProgressDialog(context);
                getArticleDetail();
            }
        } else if (v == binding.llAllPost) {
            binding.txtAllPost.setTypeface(Utility.fontSemiBold(context));
            binding.txtStarred.setTypeface(Utility.fontRegular(context));
            binding.viewAllPost.setBackgroundColor(context.getResources().getColor(R.color.saffron));
            binding.viewStarred.setBackgroundColor(context.getResources().getColor(R.color.divider));

            // Puts the full posts adapter back on rvPosts, since the Starred sub-tab swaps in the
            // saved adapter, and sets the not-found label from the full list.
            binding.rvPosts.setAdapter(postDetailAdapter);
            if (postArrayList.size() == 0) {
                binding.txtPostNotFound.setVisibility(View.VISIBLE);
                binding.rvPosts.setVisibility(View.GONE);
            } else {
                binding.rvPosts.setVisibility(View.VISIBLE);
                binding.txtPostNotFound.setVisibility(View.GONE);
            }
        } else if (v == binding.llStarred) {
            // The starred list is rebuilt from preferences on each tap, so stars toggled under All
            // Posts appear.
            getAllSaved();
            binding.txtAllPost.setTypeface(Utility.fontRegular(context));
            binding.txtStarred.setTypeface(Utility.fontSemiBold(context));
            binding.viewAllPost.setBackgroundColor(context.getResources().getColor(R.color.divider));
            binding.viewStarred.setBackgroundColor(context.getResources().getColor(R.color.saffron));
        } else if (v == binding.imgvShare) {
            try {
                // The shared link carries the topic id inside a nested "link" parameter, the same
                // shape setAllData unpacks.
                String shareText = "Learn about " + jsonObject.getString("title") + " via Alvovel app \nhttps://links.example/?link=https://links.example/topics?id=" + jsonObject.getString("id") + "&ibi=app.alvovel&apn=app.alvovel";
                Utility.shareText(context, shareText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns every tab to the unselected look so only the tab the caller then selects is
     * highlighted.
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
     * Fetches the topic's posts. In English each entry takes "ques" and "ans" directly. Otherwise
     * entries start with empty text, questions and answers are translated in two batches, and
     * entry j gets translation j from each batch. After sorting, the list is also copied into
     * GlobalApplication.postGlobalArrayList.
     */
    public void getPostDetail() {
        try {
            apiServer.getPostDetailAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray result) {
                    Utility.dismissProgressDialog(pd2);
                    try {
                        postArrayList.clear();
                        List<String> titleList = new LinkedList<>();
                        List<String> valueList = new LinkedList<>();

                        for (int i = 0; i < result.length(); i++) {
                            if (languageCode.equals("en")) {
                                postArrayList.add(new PostArticleConvertData(result.getJSONObject(i).getString("ques"), result.getJSONObject(i).getString("ans"), result.getJSONObject(i)));
                            } else {
                                titleList.add(result.getJSONObject(i).getString("ques"));
                                valueList.add(result.getJSONObject(i).getString("ans"));
                                postArrayList.add(new PostArticleConvertData("", "", result.getJSONObject(i)));
                            }

                        }

                        if (!languageCode.equals("en")) {
                            List<Translation> translations = translate.translate(titleList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));

                            List<Translation> valueTranslations = translate.translate(valueList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));

                            // Both batches come from the same entries in the same order, so
                            // valueTranslations has one item for each item in translations.
                            for (int j = 0; j < translations.size(); j++) {
                                postArrayList.get(j).setTitle(translations.get(j).getTranslatedText());
                                postArrayList.get(j).setValue(valueTranslations.get(j).getTranslatedText());
                            }
                        }

                        // Sorting comes after translation because the write-back relies on the
                        // order of the fetch.
                        sortPostArray(postArrayList);

                        if (postArrayList.size() == 0) {
                            binding.txtPostNotFound.setVisibility(View.VISIBLE);
                            binding.rvPosts.setVisibility(View.GONE);
                        } else {
                            binding.rvPosts.setVisibility(View.VISIBLE);
                            binding.txtPostNotFound.setVisibility(View.GONE);
                        }

                        // Replaced, so a second fetch started from the Posts tab adds no copies.
                        GlobalApplication.postGlobalArrayList.clear();
                        GlobalApplication.postGlobalArrayList.addAll(postArrayList);

                        postDetailAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureArray(String msg) {
                    Utility.dismissProgressDialog(pd2);
                }
            }, jsonObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the starred list from the JSON array stored under preferenceKey. The items are
     * whole post objects saved by postItemClickPosition. An item with "ques" uses "ques" and
     * "ans"; any other item uses "title" and "shortAnswer". The saved adapter then replaces the
     * posts adapter on rvPosts, and with nothing stored the not-found label shows.
     */
    private void getAllSaved() {
        postSavedArrayList.clear();
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                List<String> titleList = new LinkedList<>();
                List<String> valueList = new LinkedList<>();

                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (languageCode.equals("en")) {
                        postSavedArrayList.add(new PostArticleConvertData(jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ques") : jsonArray.getJSONObject(i).getString("title"),
                                jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ans") : jsonArray.getJSONObject(i).getString("shortAnswer"), jsonArray.getJSONObject(i)));
                    } else {
                        titleList.add(jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ques") : jsonArray.getJSONObject(i).getString("title"));
                        valueList.add(jsonArray.getJSONObject(i).has("ques") ? jsonArray.getJSONObject(i).getString("ans") : jsonArray.getJSONObject(i).getString("shortAnswer"));
                        postSavedArrayList.add(new PostArticleConvertData("", "", jsonArray.getJSONObject(i)));
                    }
                }

                // Translated text is written back by index, as in getPostDetail, before sorting
                // changes the order.
                if (postSavedArrayList.size() > 0 && !languageCode.equals("en")) {
                    List<Translation> translations = translate.translate(titleList,
                            Translate.TranslateOption.sourceLanguage("en"),
                            Translate.TranslateOption.targetLanguage(languageCode));

                    List<Translation> valueTranslations = translate.translate(valueList,
                            Translate.TranslateOption.sourceLanguage("en"),
                            Translate.TranslateOption.targetLanguage(languageCode));

                    for (int j = 0; j < translations.size(); j++) {
                        postSavedArrayList.get(j).setTitle(translations.get(j).getTranslatedText());
                        postSavedArrayList.get(j).setValue(valueTranslations.get(j).getTranslatedText());
                    }
                }

                sortPostArray(postSavedArrayList);
            }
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
        binding.rvPosts.setAdapter(postDetailSavedAdapter);
        postDetailSavedAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as getPostDetail using "title" and "text". For other languages it also sets the
     * "Read" and "Source" labels, translated once and then read from translationMap.
     */
    public void getArticleDetail() {
        try {
            apiServer.getArticleDetailAPI(new APIResponseArray() {
                @Override
                public void onSuccessArray(JSONArray result) {
                    Utility.dismissProgressDialog(pd2);
                    try {
                        articleDataArrayList.clear();
                        List<String> titleList = new LinkedList<>();
                        List<String> valueList = new LinkedList<>();

                        for (int i = 0; i < result.length(); i++) {
                            if (languageCode.equals("en")) {
                                articleDataArrayList.add(new PostArticleConvertData(result.getJSONObject(i).getString("title"), result.getJSONObject(i).getString("text"), result.getJSONObject(i)));
                            } else {
                                titleList.add(result.getJSONObject(i).getString("title"));
                                valueList.add(result.getJSONObject(i).getString("text"));
                                articleDataArrayList.add(new PostArticleConvertData("", "", result.getJSONObject(i)));
                            }
                        }

                        if (!languageCode.equals("en")) {
                            List<Translation> translations = translate.translate(titleList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));

                            List<Translation> valueTranslations = translate.translate(valueList,
                                    Translate.TranslateOption.sourceLanguage("en"),
                                    Translate.TranslateOption.targetLanguage(languageCode));

                            for (int j = 0; j < translations.size(); j++) {
                                articleDataArrayList.get(j).setTitle(translations.get(j).getTranslatedText());
                                articleDataArrayList.get(j).setValue(valueTranslations.get(j).getTranslatedText());
                            }

                            // The presence of "Read" stands for both labels being cached, since
                            // both are stored together below.
                            if (GlobalApplication.translationMap.containsKey("Read")) {
                                GlobalApplication.Read = GlobalApplication.translationMap.get("Read");
                                GlobalApplication.Source = GlobalApplication.translationMap.get("Source");
                            } else {
                                List<String> labelList = new LinkedList<>();
                                labelList.add("Read");
                                labelList.add("Source");

                                List<Translation> labelTranslations = translate.translate(labelList,
                                        Translate.TranslateOption.sourceLanguage("en"),
                                        Translate.TranslateOption.targetLanguage(languageCode));

                                GlobalApplication.translationMap.put("Read", labelTranslations.get(0).getTranslatedText());
                                GlobalApplication.translationMap.put("Source", labelTranslations.get(1).getTranslatedText());

                                GlobalApplication.Read = labelTranslations.get(0).getTranslatedText();
                                GlobalApplication.Source = labelTranslations.get(1).getTranslatedText();
                            }
                        }
                        sortPostArray(articleDataArrayList);

                        // Replaced, so a second fetch started from the Resources tab adds no copies.
                        GlobalApplication.resourcesGlobalArrayList.clear();
                        GlobalApplication.resourcesGlobalArrayList.addAll(articleDataArrayList);

                        articlesDetailAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureArray(String msg) {
                    Utility.dismissProgressDialog(pd2);
                }
            }, jsonObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Sorts in place by "sortIndex" ascending, so indexes 3, 1, 2 become 1, 2, 3. An entry without
     * the key compares as equal and logs a stack trace.
     */
    private void sortPostArray(ArrayList<PostArticleConvertData> sortArray) {
        Collections.sort(sortArray, new Comparator<PostArticleConvertData>() {
            @Override
            public int compare(PostArticleConvertData d1, PostArticleConvertData d2) {
                try {
                    return Integer.compare(d1.getJsonObject().getInt("sortIndex"), d2.getJsonObject().getInt("sortIndex"));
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
        // Reads any counts stored while the screen was away and refreshes the rows. Before the
        // groups load the list is empty and nothing changes.
        checkGroupStatus();
    }

    @Override
    public void onBackPressed() {
        // A non-empty linkTopicID means the screen came from a deep link, so MainActivity is
        // brought forward with REORDER_TO_FRONT and this screen finishes. Otherwise
        // Utility.gotoBottomActivity handles the return.
        if (linkTopicID.equals("")) {
            Utility.gotoBottomActivity(context);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            ((AppCompatActivity) context).finish();
            ((AppCompatActivity) context).overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        }
    }

    @Override
    public void itemClickPosition(int position) {
        // Status type 1 is set in getTriviaAPI for groups with no cards; those open the
        // empty-group screen with the group and topic titles.
        if (groupDataArrayList.get(position).getStatusType() == 1) {
            Intent intent = new Intent(context, EmptyGroupActivity.class);
            try {
                intent.putExtra("Group", groupDataArrayList.get(position).getJsonMain().getString("title"));
                intent.putExtra("Topic", jsonObject.getString("title"));
                context.startActivity(intent);
                ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Any other group opens the card screen. The group goes through the static
            // GlobalApplication.groupData and the counts go through extras, and request code 2
            // routes the result to onActivityResult.
            Intent intent = new Intent(context, TriviaCardNewActivity.class);
            Log.d("TAG", "itemClickPosition: " + jsonObject);
            try {
                intent.putExtra("topicName", jsonObject.getString("title"));
                intent.putExtra("topicId", jsonObject.getString("id"));

                intent.putExtra("topicImage", jsonObject.optString("img"));

                intent.putExtra("playCardCount", playCardCount);
                intent.putExtra("totalCardCount", totalCardCount);
                GlobalApplication.groupData = groupDataArrayList.get(position);
                startActivityForResult(intent, 2);
                ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 closes this screen as well. Result code 120 is passed on to the caller,
        // then the screen finishes and starts itself again with the current intent and no
        // animation, so initialize reads the stored language again. After a deep-link fetch, that
        // intent holds the topic as "data".
        if (resultCode == 2) {
            finish();
        } else if (resultCode == 120) {
            Log.d("TAG", "onActivityResult: Change Language to ENGLISH");
            setResult(120);
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer_2.cancel();
    }

    /**
     * Toggles the star on the post at position. The stored array is scanned for an item with the
     * same "id": a match is removed, no match appends the whole post JSON, and with nothing stored
     * a new one-item array is written. With stored ids 4 and 9, tapping post 9 leaves only 4,
     * while tapping post 7 gives 4, 9, 7.
     */
    @Override
    public void postItemClickPosition(int position) {
        JSONArray postArray = null;
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                postArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                boolean isRemove = false;
                for (int i = 0; i < postArray.length(); i++) {
                    if (postArray.getJSONObject(i).getString("id").equals(postArrayList.get(position).getJsonObject().getString("id"))) {
                        postArray.remove(i);
                        MyPreference.setPreferenceValue(context, preferenceKey, postArray.toString());
                        isRemove = true;
                        break;
                    }
                }
                if (!isRemove) {
                    postArray.put(postArrayList.get(position).getJsonObject());
                    MyPreference.setPreferenceValue(context, preferenceKey, postArray.toString());
                }
            } else {
                postArray = new JSONArray();
                postArray.put(postArrayList.get(position).getJsonObject());
                MyPreference.setPreferenceValue(context, preferenceKey, postArray.toString());
            }
            // The posts adapter was given preferenceKey in setData; it is notified so the rows
            // redraw after the stored array changes.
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
                        postSavedArrayList.remove(position);
                        postDetailSavedAdapter.notifyDataSetChanged();
                        if (postSavedArrayList.size() == 0) {
                            binding.txtPostNotFound.setVisibility(View.VISIBLE);
                            binding.rvPosts.setVisibility(View.GONE);
                        } else {
                            binding.rvPosts.setVisibility(View.VISIBLE);
                            binding.txtPostNotFound.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
