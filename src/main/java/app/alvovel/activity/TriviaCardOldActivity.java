/*
 * Runs a true/false trivia round in which cards are swiped in a SwipeStack. Cards come from the
 * shared GlobalApplication.groupData, minus those already played, as counted in preferences. Each
 * swipe direction is compared with the card's "connotation" flag, and the result drives the
 * correct or wrong panel, a sound, an answer submission for logged-in users and a stored progress
 * counter. For languages other than "en", hints and answers are translated through the Translate
 * client, and TextToSpeech reads cards and answers aloud. Non-members get 10 audio plays and 10
 * translated uses, tracked in preference counters, before a membership screen opens. When the
 * stack empties, the next-card button or the correct-panel timeout opens a topic or group
 * completion screen.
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
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.SwipeStackAdapter;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIServer;
import app.alvovel.customTrivia.SwipeStack;
import app.alvovel.databinding.ActivityTriviaCardOldBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.model.GroupData;
import app.alvovel.model.TriviaData;

import com.bumptech.glide.Glide;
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
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as click listener for every button and as swipe listener for the stack, so onClick and
 * the onViewSwipedTo callbacks work on the same fields below.
 */
public class TriviaCardOldActivity extends AppCompatActivity implements View.OnClickListener, SwipeStack.SwipeStackListener {

    ActivityTriviaCardOldBinding binding;
    Context context;

    Translate translate;

    /**
     * Runs the one-second polls that reset the audio icons when speech ends. Both swipe callbacks
     * clear it, so a poll started on one card cannot change icons after the next swipe.
     */
    Handler audio_handler = new Handler();

    private FirebaseAuth mAuth;
    ProgressDialog pd;

    String languageCode;

    APIServer apiServer;

    /**
     * Holds only the cards placed in the stack, starting at the first unplayed one, so stack
     * positions index this list rather than the full trivia list.
     */
    ArrayList<TriviaData> cardArrayList = new ArrayList<>();

    GroupData groupData;
    String topicId = "";
    String topicName = "";
    /**
     * Count of cards already played, read from preferences under the group id, or under topicId
     * when the group id is empty. Cards before this index are left out of the round.
     */
    int skipCount = 0;
    /**
     * Starts from the intent extra and goes up once per answer in setPlayCount. When the stack
     * empties, reaching totalCardCount sends the user to the topic completion screen; otherwise
     * they go to the group completion screen.
     */
    int playCardCount = 0;
    int totalCardCount = 0;
    /**
     * Index of the last swiped card. The star buttons act on this card, and the hint shown refers
     * to the card after it.
     */
    int swipePosition = 0;

    /**
     * Set only by onStackEmpty. The next-card button and correctViewHideFlow leave the screen only
     * once this is true.
     */
    boolean isEmpty = false;

    /**
     * Created in setListener. It holds the delayed hide of the correct panel and is cleared before
     * each new panel and on back.
     */
    Handler handler;

    TextToSpeech tts;

    SwipeStackAdapter swipeStackAdapter;

    /**
     * Repeats every 3000 ms for the life of the screen and shows or hides the no-internet dialog.
     * timer_2 is used only at start-up when offline, to wait for a connection. onDestroy cancels
     * both.
     */
    Timer timer = new Timer();
    Timer timer_2 = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTriviaCardOldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize();

        // The screen is built only while online. Otherwise a dialog shows and timer_2 checks every
        // 3000 ms; once online it cancels itself and posts the four setup calls to the main
        // looper, because TimerTask runs on a background thread and views must be touched on the
        // main thread.
        if (Utility.isConnectedToInternet(context)) {
            setView();
            setData();
            setListener();
            setColor();
        } else {
            pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
            timer_2.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (Utility.isConnectedToInternet(context)) {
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

    private void setColor() {

    }

    /**
     * Prepares context, API client, auth, the Translate client and languageCode before setData
     * needs them. The Translate client must exist before the adapter is built and the first hint
     * is translated.
     */
    private void initialize() {
        context = this;
        apiServer = new APIServer(context);
        mAuth = FirebaseAuth.getInstance();

        getTranslateService();
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();


        // The play button stays hidden until TextToSpeech starts and reports an available Locale
        // whose language contains languageCode; for example "es" matches a Locale with language
        // "es". If none matches, the button stays hidden.
        binding.imgvPlay.setVisibility(View.GONE);
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(new Locale(languageCode));

                    Set<Locale> langs = tts.getAvailableLanguages();
                    for (Locale lang : langs) {
                        if (lang.getLanguage().contains(languageCode)) {
                            binding.imgvPlay.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * On every 3000 ms tick, being online dismisses the dialog. Being offline posts to the main
     * thread, which shows a dialog only when none exists or the current one isn't showing, so
     * repeated ticks don't stack dialogs.
     */
    private void setView() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (Utility.isConnectedToInternet(context)) {
                    Utility.dismissProgressDialog(pd);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (pd == null) {
                                pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
                            } else {
                                if (!pd.isShowing()) {
                                    pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
                                }
                            }
                        }
                    });
                }
            }

        }, 0, 3000);
    }

    /**
     * Reads the round's extras and saved progress, builds the card list, attaches the adapter, and
     * shows the hint for the first card.
     */
    private void setData() {

        /**  Check Showcase Display  **/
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

        // The token refresh is asynchronous and only stores its result. The sign-in prompt opens
        // at once for logged-out users, on top of this screen.
        getToken();
        checkLoginAndAskSignin();

        // Any failure here, such as a missing group title, only prints a stack trace, so skipCount
        // can stay 0 and the whole list is loaded.
        try {
            groupData = GlobalApplication.groupData;

            topicName = getIntent().getStringExtra("topicName");
            topicId = getIntent().getStringExtra("topicId");
            // Key of the starred-card list used by changeAndSaveTrivia; topicId "42", for example,
            // gives "star_42".
            preferenceKey = "star_" + topicId;
            playCardCount = getIntent().getIntExtra("playCardCount", 0);
            totalCardCount = getIntent().getIntExtra("totalCardCount", 0);

            binding.txtHeader.setText(topicName);
            Utility.convertTextView(context, binding.txtHeader);

            Utility.convertTextView(context, binding.txtWrongTitle);
            Utility.convertTextView(context, binding.txtStarWrongText);

            Utility.convertTextView(context, binding.txtNextCard);

            // An empty group id means a single topic is being played, so progress lives under
            // topicId and the subheader is blank. Otherwise progress lives under the group id and
            // the group title is shown.
            if (groupData.getGroupId().equals("")) {
                binding.txtSubHeader.setText("");
                if (MyPreference.getPreferenceValue(context, topicId) != null) {
                    skipCount = Integer.parseInt(MyPreference.getPreferenceValue(context, topicId).toString());
                }
            } else {
                binding.txtSubHeader.setText(groupData.getJsonMain().getString("title"));
                Utility.convertTextView(context, binding.txtSubHeader);
                if (MyPreference.getPreferenceValue(context, groupData.getGroupId()) != null) {
                    skipCount = Integer.parseInt(MyPreference.getPreferenceValue(context, groupData.getGroupId()).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cardArrayList.clear();

        // With 20 trivia and skipCount 5, indices 5 to 19 load (15 cards). With skipCount 20 or
        // more every card has been played, so all 20 load again, skipCount resets to 0 and the
        // stored counter is deleted so the round restarts.
        if (skipCount == 0) {
            for (JSONObject jsonObject : groupData.getTriviaJsonList()) {
                cardArrayList.add(new TriviaData("", jsonObject));
            }
        } else {
            if (skipCount >= groupData.getTriviaJsonList().size()) {
                for (JSONObject jsonObject : groupData.getTriviaJsonList()) {
                    cardArrayList.add(new TriviaData("", jsonObject));
                }

                skipCount = 0;
                if (groupData.getGroupId().equals("")) {
                    MyPreference.deletePreferece(context, topicId);
                } else {
                    MyPreference.deletePreferece(context, groupData.getGroupId());
                }

            } else {
                for (int i = skipCount; i < groupData.getTriviaJsonList().size(); i++) {
                    cardArrayList.add(new TriviaData("", groupData.getTriviaJsonList().get(i)));
                }
            }
        }

        //Sort Trivia array based on sort index
        Collections.sort(cardArrayList, new Comparator<TriviaData>() {
            public int compare(TriviaData triviaData1, TriviaData triviaData2) {
                int order = 0;
                try {
                    order = Integer.compare(triviaData1.getJsonObject().getInt("sortIndex"), triviaData2.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return order;
            }
        });

        swipeStackAdapter = new SwipeStackAdapter(context, cardArrayList, skipCount, groupData.getTriviaJsonList().size(), translate, tts);
        binding.swipeStack.setAdapter(swipeStackAdapter);
        // Registering the listener routes swipe results back to onViewSwipedToLeft,
        // onViewSwipedToRight and onStackEmpty.
        binding.swipeStack.setListener(this);
        swipeStackAdapter.notifyDataSetChanged();

        // The hint for the first card is set here because no swipe has happened yet and
        // swipePosition is still 0. The translate call runs on the current thread;
        // getTranslateService set a permit-all StrictMode policy for it.
        if(cardArrayList.get(swipePosition).getJsonObject().has("extraInfo")){
            binding.llHint.setVisibility(View.VISIBLE);
            try {
                if (languageCode.equals("en")) {
                    binding.txtHint.setText(cardArrayList.get(swipePosition).getJsonObject().getString("extraInfo"));
                } else{
                    List<String> text = new LinkedList<>();
                    text.add(cardArrayList.get(swipePosition).getJsonObject().getString("extraInfo"));
                    List<Translation> translation = translate.translate(text,
                            Translate.TranslateOption.sourceLanguage("en"),
                            Translate.TranslateOption.targetLanguage(languageCode));
                    binding.txtHint.setText(translation.get(0).getTranslatedText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            binding.llHint.setVisibility(View.GONE);
        }
     }

    /**
     * Forces a fresh ID token (true) and stores it under "token" when the task succeeds; a failed
     * task is ignored, and without a signed-in user nothing is fetched.
     */
    private void getToken() {
        if (mAuth.getCurrentUser() == null) {
            return;
        }
        mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (task.isSuccessful()) {
                    String idToken = task.getResult().getToken();
                    MyPreference.setPreferenceValue(context, "token", idToken);
                }
            }
        });
    }

    /**
     * Every button is routed to onClick, which tells them apart by comparing view identity.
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

        binding.swipeStack.setSwipeProgressListener(new SwipeStack.SwipeProgressListener() {

            @Override
            public void onSwipeStart(int position) {

                // When a swipe starts, a non-member using another language with 10 or more counted
                // uses is sent to the membership screen under request 120, and the card is snapped
                // back so no answer is recorded.
                if(Utility.isOtherLanguage(context) && !GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {
                    Intent intent = new Intent(context, TranslateGoToMembershipActivity.class);
                    startActivityForResult(intent, 120);
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                    binding.swipeStack.mSwipeHelper.resetViewPosition();
                }
            }

            @Override
            public void onSwipeProgress(int position, float progress) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }

        });

    }


    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.llNextCard) {
            // Restores the true/false buttons hidden by ShowWrongView and stops any speech. The
            // screen is left only at the end of the stack: with playCardCount equal to
            // totalCardCount it opens the topic completion screen with result 2, otherwise the
            // group completion screen, after marking every card played.
            binding.llTrueFalseCard.setVisibility(View.VISIBLE);
            binding.llWrongView.setVisibility(View.GONE);
            if(tts.isSpeaking()){
                tts.stop();
            }
            if (isEmpty) {
                if (playCardCount == totalCardCount) {
                    setResult(2);
                    Intent i = new Intent(context, TopicCompleteActivity.class);
                    i.putExtra("topicId", topicId);
                    i.putExtra("topicName", topicName);
                    context.startActivity(i);
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                } else {
                    Utility.gotoUpActivity(context, GroupCompleteActivity.class);
                    setAllPlayed();
                }
                finish();
            }
        } else if (v == binding.imgvStarCorrect) {
            // Both star buttons toggle the last swiped card in the saved starred list.
            changeAndSaveTrivia(cardArrayList.get(swipePosition).getJsonObject());
        } else if (v == binding.imgvStarWrong) {
            changeAndSaveTrivia(cardArrayList.get(swipePosition).getJsonObject());
        } else if (v == binding.txtShowcaseOK) {
            binding.llShowcase.setVisibility(View.GONE);
            MyPreference.setPreferenceValue(context, "isShowcase", "true");
        } else if (v == binding.imgvTrue) {

            /**  Check for Other language and Member  **/
            if(Utility.isOtherLanguage(context) && !GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {

            } else {
                if(!binding.llWrongView.isShown()) {
                    binding.swipeStack.swipeTopViewToRight();
                }
            }
        } else if (v == binding.imgvFalse) {
            /**  Check for Other language and Member  **/
            if(Utility.isOtherLanguage(context) && !GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {

            } else {
                if(!binding.llWrongView.isShown()) {
                    binding.swipeStack.swipeTopViewToLeft();
                }
            }
        } else if (v == binding.imgvPlay) {
            /**  Check for Member and Audio count  **/
            if(!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) >= 10) {
                Utility.gotoUpActivity(context, AudioGoToMembershipActivity.class);
            } else {
                playAudioCard();
                if(!GlobalApplication.isMember) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO)+1);
                }
            }
        } else if (v == binding.imgvAudioWrong) {
            /**  Check for Member and Audio count  **/
            if(!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) >= 10) {
                Utility.gotoUpActivity(context, AudioGoToMembershipActivity.class);
            } else {
                playWrongAnswer();
                if(!GlobalApplication.isMember) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO)+1);
                }
            }
        } else if (v == binding.imgvAudioCorrect) {
            /**  Check for Member and Audio count  **/
            if(!GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO) >= 10) {
                Utility.gotoUpActivity(context, AudioGoToMembershipActivity.class);
            } else {
                playCorrectAnswer();
                if(!GlobalApplication.isMember) {
                    MyPreference.setPreferenceValue(context, MyPreference.COUNT_AUDIO, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_AUDIO)+1);
                }
            }
        } else if (v == binding.imgvTranslateCard) {
            // Without a chosen second language, the user goes to pick one. Otherwise, below the
            // limit, the current card's translation code switches between the second language and
            // "", and the adapter redraws that card.
            if(MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE) == null) {
                Utility.gotoNext(context, SecondaryLanguageActivity.class);
            } else {
                if(Utility.isOtherLanguage(context) && !GlobalApplication.isMember && (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) >= 10) {
                    Intent intent = new Intent(context, TranslateGoToMembershipActivity.class);
                    startActivityForResult(intent, 120);
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                } else {
                    if (cardArrayList.get(binding.swipeStack.getCurrentPosition()).getTranslationCode().equals("")) {
                        cardArrayList.get(binding.swipeStack.getCurrentPosition()).setTranslationCode(MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString());

                        // Only switching on a translation into a language other than "en" counts
                        // toward a non-member's limit; switching back is free.
                        if(!GlobalApplication.isMember && !MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString().equals("en")) {
                            MyPreference.setPreferenceValue(context, MyPreference.COUNT_LANGUAGE, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE)+1);
                        }
                    } else {
                        cardArrayList.get(binding.swipeStack.getCurrentPosition()).setTranslationCode("");
                    }
                    swipeStackAdapter.translateText(binding.swipeStack.getCurrentPosition());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onBackPressed() {
        // Stops the connectivity timer, shuts down speech, drops any pending panel hide and marks
        // the walkthrough as seen before navigating away.
        timer.cancel();

        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }

        handler.removeCallbacksAndMessages(null);
        MyPreference.setPreferenceValue(context, "isShowcase", "true");
        Utility.gotoBottomActivity(context);
    }

    @Override
    public void onViewSwipedToLeft(int position) {
        // Left means "false", so a card whose connotation is true is answered wrongly. Pending
        // audio polls are cleared first so they cannot reset icons for the new card.
        audio_handler.removeCallbacksAndMessages(null);
        swipePosition = position;

        binding.llHint.setVisibility(View.GONE);
        try {
            if (cardArrayList.get(position).getJsonObject().getBoolean("connotation")) {
                ShowWrongView(position);
            } else {
                ShowCorrectView(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The hint belongs to the card now on top, at position + 1. After the last card there is
        // none and the hint stays hidden.
        int nextPosition = position + 1;
        if (nextPosition < cardArrayList.size()) {

            if (cardArrayList.get(nextPosition).getJsonObject().has("extraInfo")) {
                binding.llHint.setVisibility(View.VISIBLE);
                try {
                    if (languageCode.equals("en")) {
                        binding.txtHint.setText(cardArrayList.get(nextPosition).getJsonObject().getString("extraInfo"));
                    } else{
                        List<String> text = new LinkedList<>();
                        text.add(cardArrayList.get(nextPosition).getJsonObject().getString("extraInfo"));
                        List<Translation> translation = translate.translate(text,
                                Translate.TranslateOption.sourceLanguage("en"),
                                Translate.TranslateOption.targetLanguage(languageCode));
                        binding.txtHint.setText(translation.get(0).getTranslatedText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                binding.llHint.setVisibility(View.GONE);
            }
        }

        // Logged-out users are asked to sign in every tenth card; swiping position 9 gives
        // nextPosition 10, which triggers it.
        if (!Utility.isLogin(context) && (nextPosition % 10) == 0) {
            Utility.gotoUpActivity(context, AskSigninActivity.class);
        }
        // The play icon is reset here because the poll that would have reset it was just
        // cancelled.
        binding.imgvPlay.setImageResource(R.drawable.play);
    }

    @Override
    public void onViewSwipedToRight(int position) {
        // Right means "true", so a card whose connotation is true counts as correct; apart from
        // that, this mirrors onViewSwipedToLeft.
        audio_handler.removeCallbacksAndMessages(null);
        swipePosition = position;

        binding.llHint.setVisibility(View.GONE);
        try {
            if (cardArrayList.get(position).getJsonObject().getBoolean("connotation")) {
                ShowCorrectView(position);
            } else {
                ShowWrongView(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int nextPosition = position + 1;
        if (nextPosition < cardArrayList.size()) {

            if (cardArrayList.get(nextPosition).getJsonObject().has("extraInfo")) {
                binding.llHint.setVisibility(View.VISIBLE);
                try {
                    if (languageCode.equals("en")) {
                        binding.txtHint.setText(cardArrayList.get(nextPosition).getJsonObject().getString("extraInfo"));
                    } else{
                        List<String> text = new LinkedList<>();
                        text.add(cardArrayList.get(nextPosition).getJsonObject().getString("extraInfo"));
                        List<Translation> translation = translate.translate(text,
                                Translate.TranslateOption.sourceLanguage("en"),
                                Translate.TranslateOption.targetLanguage(languageCode));
                        binding.txtHint.setText(translation.get(0).getTranslatedText());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                binding.llHint.setVisibility(View.GONE);
            }
        }

        if (!Utility.isLogin(context) && (nextPosition % 10) == 0) {
            Utility.gotoUpActivity(context, AskSigninActivity.class);
        }
        binding.imgvPlay.setImageResource(R.drawable.play);
    }

    @Override
    public void onStackEmpty() {
        // Only hides the answer buttons. Leaving waits for the next-card button or the
        // correct-panel timeout, which check isEmpty.
        isEmpty = true;
        binding.llTrueFalseCard.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the star icon from the saved list, submits a pass for logged-in users and fills the
     * answer text. English shows bold "Correct!" before shortAnswer as HTML; other languages show
     * plain translated text. A star shows only for cards with a "postId".
     */
    private void ShowCorrectView(int position) {
        try {
            changeTrivia(cardArrayList.get(position).getJsonObject());

            if (Utility.isLogin(context)) {
                submitAnswerAPI(cardArrayList.get(position).getJsonObject().getString("id"), true);
            }

            if(languageCode.equals("en")) {
                String correct = "<b>" + "Correct! " + "</b>" + cardArrayList.get(position).getJsonObject().getString("shortAnswer");
                binding.txtCorrectAnswer.setText(Html.fromHtml(correct));
            } else{
                List<String> text = new LinkedList<>();
                text.add("Correct!  " + cardArrayList.get(position).getJsonObject().getString("shortAnswer"));
                List<Translation> translation = translate.translate(text,
                        Translate.TranslateOption.sourceLanguage("en"),
                        Translate.TranslateOption.targetLanguage(languageCode));
                binding.txtCorrectAnswer.setText(translation.get(0).getTranslatedText());
            }

            if (cardArrayList.get(position).getJsonObject().has("postId")) {
                binding.imgvStarCorrect.setVisibility(View.VISIBLE);
            } else {
                binding.imgvStarCorrect.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing first stops a hide scheduled for an earlier card. After the right sound and
        // panel swap, the hide runs 10000 ms later unless speech is playing; in that case
        // playCorrectAnswer's poll calls correctViewHideFlow when its speech ends.
        handler.removeCallbacksAndMessages(null);
        playMusic(1);
        binding.llWrongView.setVisibility(View.GONE);
        binding.llCorrectView.setVisibility(View.VISIBLE);
        setPlayCount(position);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!tts.isSpeaking()) {
                    correctViewHideFlow();
                }
            }
        }, 10000);
    }

    /**
     * Closes the correct panel. If the stack is empty, it routes to completion in the same way as
     * the next-card button.
     */
    private void correctViewHideFlow() {
        binding.llCorrectView.setVisibility(View.GONE);
        if (isEmpty) {
            if (playCardCount == totalCardCount) {
                setResult(2);
                Intent i = new Intent(context, TopicCompleteActivity.class);
                i.putExtra("topicId", topicId);
                i.putExtra("topicName", topicName);
                context.startActivity(i);
                ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                finish();
            } else {
                Utility.gotoUpActivity(context, GroupCompleteActivity.class);
                setAllPlayed();
                finish();
            }
        }
    }

    /**
     * Hides the answer buttons so the user must press next card to continue; unlike the correct
     * panel, there is no automatic hide. The handler is cleared so a correct-panel hide from an
     * earlier card cannot fire.
     */
    private void ShowWrongView(int position) {
        binding.llTrueFalseCard.setVisibility(View.INVISIBLE);
        try {
            changeTrivia(cardArrayList.get(position).getJsonObject());

            if (Utility.isLogin(context)) {
                submitAnswerAPI(cardArrayList.get(position).getJsonObject().getString("id"), false);
            }

            if(languageCode.equals("en")) {
                binding.txtWrongText.setText(cardArrayList.get(position).getJsonObject().getString("shortAnswer"));
            } else{
                List<String> text = new LinkedList<>();
                text.add(cardArrayList.get(position).getJsonObject().getString("shortAnswer"));
                List<Translation> translation = translate.translate(text,
                        Translate.TranslateOption.sourceLanguage("en"),
                        Translate.TranslateOption.targetLanguage(languageCode));
                binding.txtWrongText.setText(translation.get(0).getTranslatedText());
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
     * Raises playCardCount and the stored progress counter under the same key setData read, so a
     * stored "5" becomes "6". When skipCount is at or above the list size, the counter restarts at
     * "1".
     */
    private void setPlayCount(int position) {
        playCardCount++;
        if (groupData.getGroupId().equals("")) {
            if (MyPreference.getPreferenceValue(context, topicId) != null) {
                if (skipCount >= groupData.getTriviaJsonList().size()) {
                    MyPreference.setPreferenceValue(context, topicId, "" + 1);
                } else {
                    MyPreference.setPreferenceValue(context, topicId, "" + (Integer.parseInt(MyPreference.getPreferenceValue(context, topicId).toString()) + 1));
                }
            } else {
                MyPreference.setPreferenceValue(context, topicId, "" + 1);
            }
        } else {
            if (MyPreference.getPreferenceValue(context, groupData.getGroupId()) != null) {
                if (skipCount >= groupData.getTriviaJsonList().size()) {
                    MyPreference.setPreferenceValue(context, groupData.getGroupId(), "" + 1);
                } else {
                    MyPreference.setPreferenceValue(context, groupData.getGroupId(), "" + (Integer.parseInt(MyPreference.getPreferenceValue(context, groupData.getGroupId()).toString()) + 1));
                }
            } else {
                MyPreference.setPreferenceValue(context, groupData.getGroupId(), "" + 1);
            }
        }

        // For non-members using another language, every answered card also counts toward the
        // COUNT_LANGUAGE limit checked at swipe start and on the true/false buttons.
        if(!GlobalApplication.isMember && Utility.isOtherLanguage(context)) {
            MyPreference.setPreferenceValue(context, MyPreference.COUNT_LANGUAGE, (int) MyPreference.getPreferenceValue(context, MyPreference.COUNT_LANGUAGE) + 1);
        }
    }

    /**
     * Storing the full list size makes the next setData see skipCount at or above the size, so
     * that group or topic restarts from its first card.
     */
    private void setAllPlayed() {
        if (groupData.getGroupId().equals("")) {
            MyPreference.setPreferenceValue(context, topicId, "" + groupData.getTriviaJsonList().size());
        } else {
            MyPreference.setPreferenceValue(context, groupData.getGroupId(), "" + groupData.getTriviaJsonList().size());
        }
    }

    /**
     * Opens the sign-in prompt with empty "action", "Group" and "Topic" extras whenever the user
     * isn't logged in.
     */
    private void checkLoginAndAskSignin() {
        if (!Utility.isLogin(context)) {
            Intent intent = new Intent(context, AskSigninActivity.class);
            intent.putExtra("action", "");
            intent.putExtra("Group", "");
            intent.putExtra("Topic", "");
            context.startActivity(intent);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
    }

    /**
     * Only one effect player is kept. When the next sound starts, the previous one is stopped if
     * it is still playing and released.
     */
    MediaPlayer mediaPlayer;

    /**
     * 0 plays the wrong sound, 1 the right sound, and any other value clapping. The start offset
     * and length select the asset's region inside the package file. The descriptor may be closed
     * once setDataSource returns. Any failure only prints a stack trace and plays nothing.
     */
    public void playMusic(int sound) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }

            AssetFileDescriptor fileDescriptor = null;
            if (sound == 0) {
                fileDescriptor = getAssets().openFd("wrong_sound.wav");
            } else if (sound == 1) {
                fileDescriptor = getAssets().openFd("right_sound.wav");
            } else {
                fileDescriptor = getAssets().openFd("clapping.wav");
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());

            fileDescriptor.close();

            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the card id with a body of {"pass": true} or {"pass": false}. Both success and failure
     * are ignored, so the round goes on whatever the server replies.
     */
    public void submitAnswerAPI(String id, boolean pass) {
        JSONObject params = new JSONObject();
        try {
            params.put("pass", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiServer.getSubmitAnswerAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onFailure(String msg) {
            }
        }, id, params);
    }

    String preferenceKey;

    /**
     * Only reads the saved list, under the preferenceKey that changeAndSaveTrivia writes, and cards
     * are matched by "id"; a match shows the filled star. A missing preference shows the empty star.
     */
    public void changeTrivia(JSONObject jsonObject) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("id").equals(jsonObject.getString("id"))) {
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
     * Toggles the card under the preferenceKey field. A found id is removed and the star emptied;
     * otherwise the whole card object is appended and the star filled. With no stored list, a new
     * one-card array is saved.
     */
    public void changeAndSaveTrivia(JSONObject jsonObject) {
        try {
            if (MyPreference.getPreferenceValue(context, preferenceKey) != null) {
                JSONArray jsonArray = new JSONArray(MyPreference.getPreferenceValue(context, preferenceKey).toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("id").equals(jsonObject.getString("id"))) {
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
     * Both star views are kept in step because either the correct or the wrong panel may be
     * showing.
     */
    public void setStarImage(boolean selected) {
        if (selected) {
            binding.imgvStarWrong.setImageResource(R.drawable.ic_star_save);
            binding.imgvStarCorrect.setImageResource(R.drawable.ic_star_save);
        } else {
            binding.imgvStarWrong.setImageResource(R.drawable.ic_star);
            binding.imgvStarCorrect.setImageResource(R.drawable.ic_star);
        }
    }

    /**
     * The permit-all thread policy lets the later blocking translate calls run network work on the
     * main thread. If reading the credentials throws IOException, translate stays null.
     */
    public void getTranslateService() {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try (InputStream is = getResources().openRawResource(R.raw.innovearn_66f529f66c5f)) {
            GoogleCredentials credentials = GoogleCredentials.fromStream(is);
            translate = TranslateOptions.newBuilder().setCredentials(credentials).build().getService();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech is stopped and shut down here as well as in onBackPressed, and both paths check
        // for null first.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        timer.cancel();
        timer_2.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Acts as a toggle: while speaking it stops, otherwise it speaks the current card's audio text
     * with QUEUE_FLUSH, replacing any answer speech. The answer icons are reset first for that
     * reason. A one-second poll restores the play icon once speech ends.
     */
    public void playAudioCard() {
        binding.imgvAudioCorrect.setImageResource(R.drawable.play_answer);
        binding.imgvAudioWrong.setImageResource(R.drawable.play_answer);
        if(tts.isSpeaking()) {
            tts.stop();
            binding.imgvPlay.setImageResource(R.drawable.play);
        } else {
            binding.imgvPlay.setImageResource(R.drawable.stop);
            tts.speak(cardArrayList.get(binding.swipeStack.getCurrentPosition()).getAudioText(), TextToSpeech.QUEUE_FLUSH, null);

            //Check audio is play or not
            Runnable audioRun = new Runnable() {
                public void run() {
                    if(!tts.isSpeaking()) {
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
     * Speaks whatever the wrong panel shows, which is the translated text for other languages. It
     * uses the same stop-or-speak toggle and one-second poll as playAudioCard.
     */
    public void playWrongAnswer() {
        binding.imgvPlay.setImageResource(R.drawable.play);
        if(tts.isSpeaking()) {
            tts.stop();
            binding.imgvAudioWrong.setImageResource(R.drawable.play_answer);
        } else {
            binding.imgvAudioWrong.setImageResource(R.drawable.stop_answer);
            tts.speak(binding.txtWrongText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

            //Check audio is play or not
            Runnable audioRun = new Runnable() {
                public void run() {
                    if(!tts.isSpeaking()) {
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
     * Unlike the other audio methods, stopping speech or its natural end also runs
     * correctViewHideFlow. Listening to the answer therefore closes the correct panel, and at the
     * end of the stack leads on to completion.
     */
    public void playCorrectAnswer() {
        binding.imgvPlay.setImageResource(R.drawable.play);
        if(tts.isSpeaking()) {
            tts.stop();
            binding.imgvAudioCorrect.setImageResource(R.drawable.play_answer);
            correctViewHideFlow();
        } else {
            binding.imgvAudioCorrect.setImageResource(R.drawable.stop_answer);
            tts.speak(binding.txtCorrectAnswer.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

            //Check audio is play or not
            Runnable audioRun = new Runnable() {
                public void run() {
                    if(!tts.isSpeaking()) {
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
     * Reacts to result code 120 from the membership screens and passes 120 on to the caller. It
     * rereads languageCode and resets labels to their English texts. The hint uses the raw
     * extraInfo of the card on top of the stack, and the adapter switches that card to English.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 120){
            setResult(120);

            languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
            binding.txtShowcaseReadSentance.setText("Read the sentence on each card");
            binding.txtShowcaseSwipeRight.setText("Swipe right if the sentence is true");
            binding.txtShowcaseSwipeLeft.setText("Swipe left if the sentence is false");
            binding.txtShowcaseOK.setText("Got it!");

            binding.txtHeader.setText(topicName);
            if (!groupData.getGroupId().equals("")) {
                try {
                    binding.txtSubHeader.setText(groupData.getJsonMain().getString("title"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            binding.txtWrongTitle.setText("Wrong");
            binding.txtStarWrongText.setText("Star in posts to learn more about it later.");

            binding.txtNextCard.setText("Next Card");

            if(binding.llHint.getVisibility() == View.VISIBLE) {
                try {
                    binding.txtHint.setText(cardArrayList.get(binding.swipeStack.getCurrentPosition()).getJsonObject().getString("extraInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            swipeStackAdapter.changeCardToEnglish(binding.swipeStack.getCurrentPosition());

        }
    }

}
