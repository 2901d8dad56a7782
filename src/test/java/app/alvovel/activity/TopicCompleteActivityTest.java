/*
 * The screens at the end of play. The topic-complete screen (TopicCompleteActivity, with the
 * "topicName" and "topicId" extras the card screen sends) shows the topic's and the overall score
 * from the backend, translated for another language (in English when translation fails), and
 * nothing for a guest; its buttons share and leave. The empty-group screen (EmptyGroupActivity
 * with "Topic" and "Group", as the topic screen opens it) and the group-complete screen
 * (GroupCompleteActivity, no extras) show their texts and leave.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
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

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class TopicCompleteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void topicCompleteShowsTopicAndOverallScoresAndShares() {
        TestSupport.signedInUser(app, "complete.scores@example.com");
        answerGreetingsAndOneMore();
        TopicCompleteActivity screen = openTopicComplete();

        assertEquals("You answered 50% correctly\nTopic Score: 1\nYour Universal Score: 2", text(screen, R.id.txtSubHeader));
        screen.findViewById(R.id.txtNext).performClick();
        Intent share = TestSupport.nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I just finished Greetings topic on Alvovel and ready to take another topic! via @triviaapp https://triviaapp.example ",
                share.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.txtSelectAnother).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void topicCompleteTranslatesForAnotherLanguageAndShowsNoScoreToAGuest() {
        TestSupport.signedInUser(app, "complete.french@example.com");
        answerGreetingsAndOneMore();
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "fr");
        TopicCompleteActivity french = openTopicComplete();
        assertEquals("[fr] You answered 50% [fr] correctly\n[fr] Topic Score: 1\n[fr] Your Universal Score: 2",
                text(french, R.id.txtSubHeader));

        MyPreference.setPreferenceValue(app, "isLogin", "false");
        TopicCompleteActivity guest = Robolectric.buildActivity(TopicCompleteActivity.class, completeIntent()).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.txtSubHeader).getVisibility());
    }

    @Test
    public void failedTranslationShowsTheScoresInEnglish() {
        TestSupport.signedInUser(app, "complete.untranslated@example.com");
        answerGreetingsAndOneMore();
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "fr");
        GlobalApplication.translate = TestSupport.failingTranslate();
        TopicCompleteActivity screen = openTopicComplete();
        assertEquals("You answered 50% correctly\nTopic Score: 1\nYour Universal Score: 2", text(screen, R.id.txtSubHeader));
    }

    @Test
    public void emptyGroupShowsTopicAndGroupAndGoesBack() {
        Intent intent = new Intent(app, EmptyGroupActivity.class).putExtra("Topic", "Sleep Science").putExtra("Group", "Dreams");
        EmptyGroupActivity screen = Robolectric.buildActivity(EmptyGroupActivity.class, intent).setup().get();

        assertEquals("Sleep Science", text(screen, R.id.txtHeader));
        assertEquals("Dreams", text(screen, R.id.txtSubHeader));
        screen.findViewById(R.id.imgvBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void groupCompleteShowsItsMessageAndGoesOn() {
        GroupCompleteActivity screen = Robolectric.buildActivity(GroupCompleteActivity.class).setup().get();

        assertEquals("You’ve successfully completed this group!", text(screen, R.id.txtHeader));
        assertEquals("Go to the next group", text(screen, R.id.txtNext));
        assertEquals(View.GONE, screen.findViewById(R.id.txtSubHeader).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txtSelectAnother).getVisibility());
        screen.findViewById(R.id.txtNext).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Greetings (t12) answered in full, one right and one wrong, and one card of another topic right. */
    private void answerGreetingsAndOneMore() {
        TestSupport.submitAnswer(app, "k041", true);
        TestSupport.submitAnswer(app, "k042", false);
        TestSupport.submitAnswer(app, "k001", true);
    }

    private Intent completeIntent() {
        return new Intent(app, TopicCompleteActivity.class).putExtra("topicName", "Greetings").putExtra("topicId", "t12");
    }

    /** The topic-complete screen as the card screen opens it, once both scores are shown. */
    private TopicCompleteActivity openTopicComplete() {
        TopicCompleteActivity screen = Robolectric.buildActivity(TopicCompleteActivity.class, completeIntent()).setup().get();
        TestSupport.idleUntil(() -> text(screen, R.id.txtSubHeader).contains("Universal Score"));
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
