/*
 * The old card screen (TriviaCardOldActivity), which nothing in the app opens, started directly
 * with the topic's cards from the backend: it shows them, the round opens for a signed-out user,
 * a failed translation of the answer leaves the round going, coming back from the translation
 * offer shows the first card's hint in English, and leaving the screen stops its connection watch.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

import java.util.ArrayList;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.alvovel.TestSupport;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.model.GroupData;

/**
 * Robolectric runs the activity in the JVM; every test builds the screen through open(), which
 * first fetches topic t01's cards from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaCardOldActivityTest {

    /**
     * The first card's hint as the backend sends it; the French test expects it with a "[fr] "
     * prefix in front.
     */
    private static final String HINT = "REM periods grow longer towards the morning.";

    /**
     * One application context serves the preferences, the APIServer call and the intent built in
     * open().
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void showsTheTopicsCards() throws Exception {
        TestSupport.signedInUser(context, "old-cards@example.com");
        TriviaCardOldActivity screen = open().get();
        // The card texts are waited for rather than read at once, since they may not be in the
        // stack's views right after setup.
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(screen.binding.swipeStack)
                .contains("Dreams mostly happen during REM sleep."));
        assertEquals("Sleep Science", screen.binding.txtHeader.getText().toString());
        // Read without waiting, so the hint is already set once setup has returned.
        assertEquals(HINT, screen.binding.txtHint.getText().toString());
    }

    @Test
    public void roundOpensForASignedOutUser() throws Exception {
        TestSupport.signedInUser(context, "old-signed-out@example.com");
        FirebaseAuth.getInstance().signOut();
        // Both signed-out marks are set before open(), so the screen is built with no Firebase
        // user and "isLogin" set to the string "false".
        MyPreference.setPreferenceValue(context, "isLogin", "false");
        TriviaCardOldActivity screen = open().get();
        assertEquals(HINT, screen.binding.txtHint.getText().toString());
    }

    @Test
    public void aFailedTranslationOfTheAnswerLeavesTheRoundGoing() throws Exception {
        TestSupport.signedInUser(context, "old-translate-fails@example.com");
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "fr");
        TriviaCardOldActivity screen = open().get();
        // Swapped in only after setup, so the hint was already translated normally; only the later
        // translation of the answer after the tap meets the failing translator.
        screen.translate = TestSupport.failingTranslate();
        screen.binding.imgvTrue.performClick();
        // Position 1 means the first card has left the stack; the correct view being visible shows
        // the round went on despite the failed translation.
        TestSupport.idleUntil(() -> screen.binding.swipeStack.getCurrentPosition() == 1);
        assertEquals(View.VISIBLE, screen.binding.llCorrectView.getVisibility());
    }

    @Test
    public void backFromTheTranslationOfferShowsTheFirstCardsHintInEnglish() throws Exception {
        TestSupport.signedInUser(context, "old-hint@example.com");
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "fr");
        TriviaCardOldActivity screen = open().get();
        // The language was set to "fr" before open(), so the hint arrives already prefixed.
        assertEquals("[fr] " + HINT, screen.binding.txtHint.getText().toString());
        // The offer switches the language to English and answers 120.
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "en");
        // Both the request code and the result code are 120, and no data intent is passed.
        screen.onActivityResult(120, 120, null);
        assertEquals(HINT, screen.binding.txtHint.getText().toString());
    }

    @Test
    public void leavingStopsTheConnectionWatch() throws Exception {
        TestSupport.signedInUser(context, "old-leave@example.com");
        ActivityController<TriviaCardOldActivity> controller = open();
        // Drives the teardown lifecycle in order; java.util.Timer.schedule throws
        // IllegalStateException once the timer is cancelled, and the 60-second delay keeps the
        // empty task from running during the test anyway.
        controller.pause().stop().destroy();
        // Only a cancelled timer refuses new work.
        assertThrows(IllegalStateException.class, () -> controller.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    /** Starts the screen on all of topic t01's cards, as fetched from the backend. */
    private ActivityController<TriviaCardOldActivity> open() throws Exception {
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, hand the reply back to this method.
        JSONArray[] reply = new JSONArray[1];
        new APIServer(context).getTriviaAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                reply[0] = jsonArray;
            }

            @Override
            public void onFailureArray(String error) {
                // A backend error fails the test straight away instead of leaving idleUntil
                // waiting for a reply that never comes.
                fail(error);
            }
        }, "t01");
        TestSupport.idleUntil(() -> reply[0] != null);
        ArrayList<JSONObject> cards = new ArrayList<>();
        for (int i = 0; i < reply[0].length(); i++) {
            // getJSONObject throws JSONException if an element is not an object, one reason open()
            // declares throws Exception.
            cards.add(reply[0].getJSONObject(i));
        }
        // The cards reach the screen through the static GlobalApplication.groupData, set before
        // the activity is built; being static, it stays set after this test until something
        // replaces it.
        GlobalApplication.groupData = new GroupData("", "", "", 0, new JSONObject(), cards);
        // totalCardCount equals the number of cards fetched, and playCardCount starts at 0.
        Intent intent = new Intent(context, TriviaCardOldActivity.class).putExtra("topicName", "Sleep Science")
                .putExtra("topicId", "t01").putExtra("playCardCount", 0).putExtra("totalCardCount", cards.size());
        // The controller is returned rather than the activity so leavingStopsTheConnectionWatch
        // can drive pause, stop and destroy itself.
        return Robolectric.buildActivity(TriviaCardOldActivity.class, intent).setup();
    }
}
