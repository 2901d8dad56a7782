/*
 * A topic's posts (PostDetailActivity with the topic as its "data" extra): with a failed
 * translation both tabs keep the posts in English, and a failed token fetch closes the loading
 * dialog and says why.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.TestAccounts;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    /**
     * Application context for the preference reads and writes shared with the screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the state these calls set.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void failedTranslationKeepsPostsAndStarredInEnglish() {
        TestSupport.signedInUser(app, "posts.untranslated@example.com");
        // A non-English language makes the screen attempt translation of the post titles.
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "es");
        // One starred post, stored under the key with the topic id t01 that open passes in its
        // data extra.
        MyPreference.setPreferenceValue(app, "star_t01", "[{\"id\":\"q006\",\"sortIndex\":3,\"ques\":\"Is a short nap good for you?\",\"ans\":\"Yes\"}]");
        // Every translation fails, so the English titles must be kept rather than blanked.
        GlobalApplication.translate = TestSupport.failingTranslate();
        PostDetailActivity posts = open();

        // The loading dialog closing marks the end of loading, successful or not.
        TestSupport.idleUntil(() -> !posts.pd.isShowing());
        assertEquals(List.of("Why do we dream?", "Can you catch up on lost sleep at the weekend?", "Is a short nap good for you?"),
                TestSupport.rowTexts(posts.binding.rvList, R.id.txtTitle));
        // The starred tab must list only the stored post, still in English.
        posts.binding.llStarred.performClick();
        assertEquals(List.of("Is a short nap good for you?"), TestSupport.rowTexts(posts.binding.rvList, R.id.txtTitle));
    }

    @Test
    public void failedTokenFetchClosesTheDialogWithItsMessage() {
        TestSupport.signedInUser(app, "posts.deleted@example.com");
        // The account is deleted while still signed in, so the screen's token fetch fails.
        TestAccounts.delete("posts.deleted@example.com");
        PostDetailActivity posts = open();

        TestSupport.idleUntil(() -> !posts.pd.isShowing());
        // The error is shown in a dialog whose message view carries the failure's text.
        assertEquals("This account no longer exists.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The screen stays open after the failure instead of finishing.
        assertFalse(posts.isFinishing());
    }

    private PostDetailActivity open() {
        // The topic is passed as a JSON string in the data extra, with its id and title.
        Intent intent = new Intent(app, PostDetailActivity.class).putExtra("data", "{\"id\":\"t01\",\"title\":\"Sleep Science\"}");
        return Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
    }

}
