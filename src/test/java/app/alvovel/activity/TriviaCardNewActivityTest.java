/*
 * Card play, reached as the user reaches it: a topic screen (GroupListNewActivity) opened with the
 * topic, then a tap on a group (or, for a topic without groups, the topic screen itself, which then
 * closes) opens the card screen. Checks that right and left swipes (a real drag and the true/false
 * buttons) send the right answers to the backend, that a wrong answer waits for Next Card, that the
 * end of a group opens the group-complete screen and the end of a topic the topic-complete screen,
 * and the card tools: the hint, translating a card into the second language, reading it aloud and
 * starring it. Also: the cards open for a signed-out user, closing them stops the connection
 * watch, and coming back from the translation offer shows the first card's hint in English.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

import java.util.TimerTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIServer;
import app.alvovel.customTrivia.SwipeStack;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class TriviaCardNewActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void playingAGroupSendsEachAnswerAndEndsOnGroupComplete() {
        TestSupport.signedInUser(app, "cards-play@example.com");
        TriviaCardNewActivity cards = openCards("t01");
        SwipeStack stack = cards.binding.swipeStack;

        // Card 1 is true: dragged right, it is right.
        drag(stack, true);
        TestSupport.idleUntil(() -> stack.getCurrentPosition() == 1);
        assertTrue(cards.binding.txtCorrectAnswer.getText().toString().startsWith("Correct! "));
        // Card 2 is false: the false button swipes it left, right again.
        cards.binding.imgvFalse.performClick();
        TestSupport.idleUntil(() -> stack.getCurrentPosition() == 2);
        // Card 3 is true: dragged left, it is wrong, and the answer stays until Next Card.
        drag(stack, false);
        TestSupport.idleUntil(() -> stack.getCurrentPosition() == 3);
        assertEquals(View.VISIBLE, cards.binding.llWrongView.getVisibility());
        assertEquals("True. Growth hormone is released mainly in deep sleep.", cards.binding.txtWrongText.getText().toString());
        cards.binding.imgvFalse.performClick();
        assertEquals(3, stack.getCurrentPosition());
        cards.binding.llNextCard.performClick();
        // Card 4, the group's last, is false.
        cards.binding.imgvFalse.performClick();

        assertEquals(GroupCompleteActivity.class.getName(), TestSupport.nextStarted(cards).getComponent().getClassName());
        assertTrue(cards.isFinishing());
        assertEquals("4", MyPreference.getPreferenceValue(app, "g01"));
        TestSupport.idleUntil(() -> "pass 3 fail 1".equals(topicScore("t01")));
    }

    @Test
    public void finishingATopicWithoutGroupsOpensTopicComplete() {
        TestSupport.signedInUser(app, "cards-topic@example.com");
        TriviaCardNewActivity cards = openCards("t02");
        assertEquals("t02", cards.getIntent().getStringExtra("topicId"));
        assertEquals(5, cards.getIntent().getIntExtra("totalCardCount", -1));
        SwipeStack stack = cards.binding.swipeStack;

        boolean[] truths = {true, false, true, false, true};
        for (int i = 0; i < truths.length; i++) {
            (truths[i] ? cards.binding.imgvTrue : cards.binding.imgvFalse).performClick();
            int swiped = i + 1;
            TestSupport.idleUntil(() -> stack.getCurrentPosition() == swiped);
        }

        Intent complete = TestSupport.nextStarted(cards);
        assertEquals(TopicCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("t02", complete.getStringExtra("topicId"));
        assertEquals("The Solar System", complete.getStringExtra("topicName"));
        assertEquals(2, shadowOf(cards).getResultCode());
        assertEquals("5", MyPreference.getPreferenceValue(app, "t02"));
        TestSupport.idleUntil(() -> "pass 5 fail 0".equals(topicScore("t02")));
    }

    @Test
    public void cardToolsShowTheHintTranslateReadAloudAndStar() {
        TestSupport.signedInUser(app, "cards-tools@example.com");
        TriviaCardNewActivity cards = openCards("t01");
        TextView title = topCard(cards).findViewById(R.id.txt_title);
        // The sentence has room on the host's default screen.
        assertTrue(title.getHeight() > 0);

        assertEquals(View.VISIBLE, cards.binding.llHint.getVisibility());
        assertEquals("REM periods grow longer towards the morning.", cards.binding.txtHint.getText().toString());

        // The card is shown in the second language, and read aloud as shown.
        cards.binding.imgvTranslateCard.performClick();
        assertEquals("[fr] Dreams mostly happen during REM sleep.", title.getText().toString());
        cards.binding.imgvPlay.performClick();
        assertEquals("[fr] Dreams mostly happen during REM sleep.", shadowOf(cards.tts).getLastSpokenText());
        // A second tap shows it as before.
        cards.binding.imgvTranslateCard.performClick();
        assertEquals("Dreams mostly happen during REM sleep.", title.getText().toString());

        // The answered card has a post, so it can be starred; the star is kept for the topic.
        cards.binding.imgvTrue.performClick();
        TestSupport.idleUntil(() -> cards.binding.swipeStack.getCurrentPosition() == 1);
        assertEquals(View.GONE, cards.binding.llHint.getVisibility());
        assertEquals(View.VISIBLE, cards.binding.imgvStarCorrect.getVisibility());
        cards.binding.imgvStarCorrect.performClick();
        assertTrue(MyPreference.getPreferenceValue(app, "star_t01").toString().contains("\"id\":\"k001\""));
        cards.binding.imgvStarCorrect.performClick();
        assertEquals("[]", MyPreference.getPreferenceValue(app, "star_t01"));
    }

    @Test
    public void cardsOpenForASignedOutUser() {
        TestSupport.signedInUser(app, "cards-signed-out@example.com");
        FirebaseAuth.getInstance().signOut();
        MyPreference.setPreferenceValue(app, "isLogin", "false");
        TriviaCardNewActivity cards = openCards("t01");
        assertEquals("REM periods grow longer towards the morning.", cards.binding.txtHint.getText().toString());
    }

    @Test
    public void closingTheCardsStopsTheConnectionWatch() {
        TestSupport.signedInUser(app, "cards-close@example.com");
        ActivityController<TriviaCardNewActivity> controller = Robolectric.buildActivity(TriviaCardNewActivity.class, cardsIntent("t01")).setup();
        controller.pause().stop().destroy();
        // Only a cancelled timer refuses new work.
        assertThrows(IllegalStateException.class, () -> controller.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void backFromTheTranslationOfferShowsTheFirstCardsHintInEnglish() {
        TestSupport.signedInUser(app, "cards-hint@example.com");
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "fr");
        TriviaCardNewActivity cards = openCards("t01");
        assertEquals("[fr] REM periods grow longer towards the morning.", cards.binding.txtHint.getText().toString());
        // The offer switches the language to English and answers 120.
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "en");
        cards.onActivityResult(120, 120, null);
        assertEquals("REM periods grow longer towards the morning.", cards.binding.txtHint.getText().toString());
    }

    /**
     * Opens the topic screen with the topic as the topic lists send it, and from there the card
     * screen: by a tap on the first group, or by itself for a topic without groups, closing as it
     * does so. The swipe tutorial is dismissed as a first-time user would.
     */
    static TriviaCardNewActivity openCards(String topicId) {
        TriviaCardNewActivity cards = Robolectric.buildActivity(TriviaCardNewActivity.class, cardsIntent(topicId)).setup().get();
        cards.binding.txtShowcaseOK.performClick();
        return cards;
    }

    /** The intent the topic screen starts the card screen with, as openCards reaches it. */
    static Intent cardsIntent(String topicId) {
        GroupListNewActivity groups = TestSupport.openTopic(topicId);
        TestSupport.idleUntil(() -> shadowOf(groups).peekNextStartedActivityForResult() != null
                || groups.binding.rvGroupList.getChildCount() > 0);
        if (shadowOf(groups).peekNextStartedActivityForResult() == null) {
            groups.binding.rvGroupList.getChildAt(0).findViewById(R.id.llMain).performClick();
        } else {
            assertTrue(groups.isFinishing());
        }
        // Taken off both lists of started screens, so that later checks see only what follows.
        ShadowActivity.IntentForResult started = shadowOf(groups).getNextStartedActivityForResult();
        shadowOf(groups).getNextStartedActivity();
        assertEquals(TriviaCardNewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
        return started.intent;
    }

    static View topCard(TriviaCardNewActivity cards) {
        SwipeStack stack = cards.binding.swipeStack;
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    /** Drags the top card with a finger across the whole width of the stack. */
    static void drag(View stack, boolean toRight) {
        float y = stack.getHeight() / 2f;
        float x = stack.getWidth() / 2f;
        float step = (toRight ? 1 : -1) * stack.getWidth() / 5f;
        long down = SystemClock.uptimeMillis();
        stack.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x + step * i, y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x + step * 5, y, 0));
    }

    /** The user's score in the topic as the backend reports it, "pass P fail F". */
    private static String topicScore(String topicId) {
        String[] score = new String[1];
        new APIServer(RuntimeEnvironment.getApplication()).getTopicScoreAPI(new APIResponse() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                score[0] = "pass " + jsonObject.optInt("pass") + " fail " + jsonObject.optInt("fail");
            }

            @Override
            public void onFailure(String error) {
                score[0] = "error " + error;
            }
        }, topicId);
        TestSupport.idleUntil(() -> score[0] != null);
        return score[0];
    }
}
