/*
 * A topic's articles (ArticlesDetailActivity with the topic as its "data" extra): a failed token
 * fetch closes the loading dialog and says why, and a screen opened offline and closed before the
 * connection returns does not set itself up once it does.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.TestAccounts;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.TestSupport;

/**
 * Each test first calls TestSupport.backend so the app points at the in-process backend, and
 * resets TestAccounts. Each test then signs a user in through TestSupport before building the
 * screen, because the screen fetches that user's token. Both tests pass the same small topic JSON
 * from intent(). The offline test removes the shadowed network before setup and restores it only
 * after destroy. It then runs the main looper for a while to give the screen's connection poll
 * time to fire.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesDetailActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void failedTokenFetchClosesTheDialogWithItsMessage() {
        TestSupport.signedInUser(app, "articles.deleted@example.com");
        // Deleting the account after sign-in is what makes the screen's token fetch fail, as the
        // test's name states.
        TestAccounts.delete("articles.deleted@example.com");
        ArticlesDetailActivity articles = Robolectric.buildActivity(ArticlesDetailActivity.class, intent()).setup().get();

        // pd is the loading dialog, and the wait ends once it has been dismissed. The latest
        // dialog is then expected to carry the error text.
        TestSupport.idleUntil(() -> !articles.pd.isShowing());
        assertEquals("This account no longer exists.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void screenClosedWhileOfflineStaysClosedWhenTheConnectionReturns() throws InterruptedException {
        TestSupport.signedInUser(app, "articles.offline@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network object is kept so that the same one can be restored later; null
        // makes the app see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<ArticlesDetailActivity> controller = Robolectric.buildActivity(ArticlesDetailActivity.class, intent()).setup();
        // Destroying the screen before the connection returns is the case under test: a poll that
        // fires later must find the screen gone.
        controller.pause().stop().destroy();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The offline poll looks every 3 s.
        long end = System.currentTimeMillis() + 4000;
        // Each pass moves the looper clock by 100 ms and also lets 50 ms of real time pass, so
        // both work posted to the looper and work on other threads get a chance within the 4 s.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A null adapter shows that the destroyed screen never set up its article list.
        assertNull(controller.get().articlesDetailAdapter);
    }

    private Intent intent() {
        // The topic JSON carries only an id and a title.
        return new Intent(app, ArticlesDetailActivity.class).putExtra("data", "{\"id\":\"t01\",\"title\":\"Sleep Science\"}");
    }
}
