/*
 * The membership prompts of the card screen for users who are not members: after ten plays of the
 * read-aloud the audio prompt, after ten translations the translation prompt (whose "switch my
 * language to English" stores "en" and restarts the main screen), and with ten answers counted
 * the answer-ad prompt at the start of a swipe (whose "watch an ad" returns RESULT_OK and lets the
 * swipe through). Members pass every one of these gates.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.customTrivia.SwipeStack;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class MembershipPromptsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void tenPlaysThenTheAudioPrompt() {
        TestSupport.signedInUser(app, "prompt-audio@example.com");
        TriviaCardNewActivity cards = TriviaCardNewActivityTest.openCards("t01");

        for (int i = 0; i < 10; i++) {
            cards.binding.imgvPlay.performClick();
        }
        assertEquals(10, shadowOf(cards.tts).getSpokenTextList().size());
        assertNull(shadowOf(cards).getNextStartedActivity());

        cards.binding.imgvPlay.performClick();
        assertEquals(AudioGoToMembershipActivity.class.getName(), TestSupport.nextStarted(cards).getComponent().getClassName());
        assertEquals(10, shadowOf(cards.tts).getSpokenTextList().size());
    }

    @Test
    public void tenTranslationsThenTheTranslatePromptWhichCanSwitchToEnglish() {
        TestSupport.signedInUser(app, "prompt-translate@example.com");
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "es");
        TriviaCardNewActivity cards = TriviaCardNewActivityTest.openCards("t01");

        // Ten translations into the second language, each shown and taken back.
        for (int i = 0; i < 19; i++) {
            cards.binding.imgvTranslateCard.performClick();
        }
        assertEquals(10, MyPreference.getPreferenceValue(app, MyPreference.COUNT_LANGUAGE));
        assertNull(shadowOf(cards).getNextStartedActivity());

        cards.binding.imgvTranslateCard.performClick();
        ShadowActivity.IntentForResult prompt = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(TranslateGoToMembershipActivity.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals(120, prompt.requestCode);

        TranslateGoToMembershipActivity translatePrompt = Robolectric.buildActivity(TranslateGoToMembershipActivity.class, prompt.intent).setup().get();
        assertEquals("[es] Switch my language to English", translatePrompt.binding.txtIWillDoThis.getText().toString());
        translatePrompt.binding.txtIWillDoThis.performClick();
        assertEquals("en", MyPreference.getPreferenceValue(app, "isLanguageSelect"));
        Intent main = TestSupport.nextStarted(translatePrompt);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
        assertTrue(translatePrompt.isFinishing());
    }

    @Test
    public void answerAdPromptHoldsTheSwipeUntilAnAdIsWatched() {
        TestSupport.signedInUser(app, "prompt-ads@example.com");
        TriviaCardNewActivity cards = TriviaCardNewActivityTest.openCards("t01");
        SwipeStack stack = cards.binding.swipeStack;
        // Ten answers counted in this visit; no group of the data has ten cards to play.
        MyPreference.setPreferenceValue(app, MyPreference.COUNTS_ADS, 10);

        TriviaCardNewActivityTest.drag(stack, true);
        ShadowActivity.IntentForResult prompt = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(MembershipRequestActivity.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals(500, prompt.requestCode);
        TestSupport.idleUntil(() -> TriviaCardNewActivityTest.topCard(cards).getTranslationX() == 0);
        assertEquals(0, stack.getCurrentPosition());
        assertEquals(View.GONE, cards.binding.llCorrectView.getVisibility());

        MembershipRequestActivity request = Robolectric.buildActivity(MembershipRequestActivity.class, prompt.intent).setup().get();
        request.binding.textViewWatchAd.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        assertTrue(request.isFinishing());

        // No ad fills here, so the count starts again at once and the next swipe goes through.
        shadowOf(cards).receiveResult(prompt.intent, Activity.RESULT_OK, shadowOf(request).getResultIntent());
        assertEquals(0, MyPreference.getPreferenceValue(app, MyPreference.COUNTS_ADS));
        TriviaCardNewActivityTest.drag(stack, true);
        TestSupport.idleUntil(() -> stack.getCurrentPosition() == 1);
        assertNull(shadowOf(cards).getNextStartedActivityForResult());
    }

    @Test
    public void membersPassEveryGate() {
        TestSupport.signedInUser(app, "prompt-member@example.com");
        // As HomeFragment sets it when the backend lists a membership among the user's purchases.
        GlobalApplication.isMember = true;
        MyPreference.setPreferenceValue(app, MyPreference.COUNT_AUDIO, 10);
        MyPreference.setPreferenceValue(app, MyPreference.COUNT_LANGUAGE, 10);
        TriviaCardNewActivity cards = TriviaCardNewActivityTest.openCards("t01");
        MyPreference.setPreferenceValue(app, MyPreference.COUNTS_ADS, 10);

        cards.binding.imgvPlay.performClick();
        assertEquals("Dreams mostly happen during REM sleep.", shadowOf(cards.tts).getLastSpokenText());
        cards.binding.imgvTranslateCard.performClick();
        assertEquals("[fr] Dreams mostly happen during REM sleep.",
                ((TextView) TriviaCardNewActivityTest.topCard(cards).findViewById(R.id.txt_title)).getText().toString());
        TriviaCardNewActivityTest.drag(cards.binding.swipeStack, true);
        TestSupport.idleUntil(() -> cards.binding.swipeStack.getCurrentPosition() == 1);

        assertNull(shadowOf(cards).getNextStartedActivity());
        assertNull(shadowOf(cards).getNextStartedActivityForResult());
        assertEquals(10, MyPreference.getPreferenceValue(app, MyPreference.COUNT_AUDIO));
        assertEquals(10, MyPreference.getPreferenceValue(app, MyPreference.COUNT_LANGUAGE));
    }
}
