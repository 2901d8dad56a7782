/*
 * The post, article and "for you" pages (PostFragment, ArticleFragment, ForYouFragment, each in a
 * plain AppCompat host): a failed token fetch closes the loading dialog and shows the error; a
 * failed translation still shows the topics; and after an offline poll has seen the connection
 * come back, a later resume while offline polls again.
 */
package app.alvovel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.TestAccounts;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

/**
 * Robolectric runs each test in a simulated Android device, and every page is shown in its own
 * plain AppCompatActivity built by host, so the pages are tested without the app's own activities.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicListPagesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Read once when the test instance is built, before any test sets the active network to null,
     * so tearDown can put the real connection back and a failing offline test does not leave later
     * tests without a network.
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();

    @Before
    public void setUp() {
        TestSupport.backend();
        // Empties the account store, signs out and puts back the demo account, so an account
        // deleted by an earlier test exists again and nobody is signed in until signedInUser runs.
        TestAccounts.reset();
    }

    @After
    public void tearDown() {
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    @Test
    public void failedTokenFetchClosesTheDialogAndShowsTheError() {
        TestSupport.signedInUser(app, "pages.token@example.com");
        // The user stays signed in on the device, but with the account gone the page's next token
        // fetch fails.
        TestAccounts.delete("pages.token@example.com");
        PostFragment post = PostFragment.getInstance();
        host(post);
        // Waits for the error text rather than for the dialog to close; the dialog must already be
        // closed by then, which the next line checks.
        TestSupport.idleUntil(() -> "This account no longer exists.".equals(latestMessage()));
        assertFalse(post.pd.isShowing());

        ArticleFragment article = ArticleFragment.getInstance();
        host(article);
        // Here the order is reversed: wait for the loading dialog to close, then require that the
        // latest dialog shown carries the error text.
        TestSupport.idleUntil(() -> !article.pd.isShowing());
        assertEquals("This account no longer exists.", latestMessage());
    }

    @Test
    public void failedTranslationStillShowsTheTopics() {
        TestSupport.signedInUser(app, "pages.translate@example.com");
        PostFragment post = PostFragment.getInstance();
        post.translate = TestSupport.failingTranslate();
        host(post);
        // pd is null until the page creates its dialog, so the first polls must not dereference
        // it.
        TestSupport.idleUntil(() -> post.pd != null && !post.pd.isShowing());
        // The row text shows that the topics reached the list even though the page's own translate
        // fails.
        assertTrue(TestSupport.visibleTexts(post.requireView().findViewById(R.id.rvList)).contains("Sleep Science"));

        MyPreference.setPreferenceValue(app, "isLanguageSelect", "es");
        // The page-wide translate is swapped for a failing one before the page is built, with a
        // language selected, so the topics load through the failing translation path.
        GlobalApplication.translate = TestSupport.failingTranslate();
        ForYouFragment forYou = ForYouFragment.getInstance();
        host(forYou);
        RecyclerView topics = forYou.requireView().findViewById(R.id.rvList);
        TestSupport.idleUntil(() -> !forYou.pd.isShowing());
        // getChildCount counts the rows laid out in the RecyclerView, so six topic rows must have
        // been bound after the dialog closed.
        assertEquals(6, topics.getChildCount());
    }


    @Test
    public void offlineResumeAfterTheConnectionCameBackPollsAgain() {
        TestSupport.signedInUser(app, "pages.offline@example.com");
        // The account is gone, so each load fails and the lists stay empty.
        TestAccounts.delete("pages.offline@example.com");
        PostFragment post = PostFragment.getInstance();
        resumeOfflineAgain(post, () -> post.pd);
        ArticleFragment article = ArticleFragment.getInstance();
        resumeOfflineAgain(article, () -> article.pd);
        ForYouFragment forYou = ForYouFragment.getInstance();
        resumeOfflineAgain(forYou, () -> forYou.pd);
    }

    /** Opens the page offline, lets its poll see the connection, then resumes it offline again. */
    private void resumeOfflineAgain(Fragment page, Supplier<ProgressDialog> pd) {
        // With no active network the page opens offline, so its loading dialog stays up until a
        // poll sees the connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<AppCompatActivity> host = host(page);
        assertTrue(pd.get().isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The load fails here because the account was deleted, yet the dialog still has to close
        // once the poll has seen the connection.
        TestSupport.idleUntil(() -> !pd.get().isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Going offline again and cycling pause and resume must start a new poll and show the
        // dialog, although the first poll has already finished.
        host.pause().resume();
        assertTrue(pd.get().isShowing());
        // The host is shut down before the next page gets its own host.
        host.pause().stop().destroy();
    }

    private static ActivityController<AppCompatActivity> host(Fragment page) {
        // setup drives the activity to the resumed state, and commitNow adds the fragment
        // synchronously, so the page's view exists when host returns.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    /** The message of the latest dialog shown. */
    private static String latestMessage() {
        View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // A dialog without a message view gives null instead of failing.
        return message == null ? null : ((TextView) message).getText().toString();
    }
}
