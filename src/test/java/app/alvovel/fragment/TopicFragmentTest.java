/*
 * The topics tab (TopicFragment, page 1 of MainActivity, opened by the SELECT_TOPICS extra or the
 * llTopics tab): the topics from the backend split into in progress then not started, completed,
 * and the three newest untouched ones as "what's new"; a row opening the topic screen; and the
 * search box filtering all three lists, hiding headers left empty and clearing again; the topics
 * shown after a failed translation; a failed
 * token fetch closing the loading dialog with the error; a resume while loading leaving one
 * dialog; and, after an offline poll saw the connection come back, a later offline resume polling
 * again.
 */
package app.alvovel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.TestAccounts;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.activity.GroupListNewActivity;
import app.alvovel.activity.MainActivity;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {

    /**
     * The Robolectric application is used to seed the user, submit answers and build the intents
     * that open MainActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, together with the account reset, so that answers submitted in one
        // test never change another test's lists.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void topicsTabSplitsTopicsByProgressAndOpensOne() throws Exception {
        TestSupport.signedInUser(app, "topics.progress@example.com");
        // This answer puts Sleep Science (id t01, the row opened at the end) in progress, which is
        // why it leads the first list.
        TestSupport.submitAnswer(app, "k001", true);
        // Greetings answered in full, Weather in full but all wrong (no score: still in progress).
        TestSupport.submitAnswer(app, "k041", true);
        // One of Greetings' two cards is answered wrong, yet the topic still counts as completed.
        // Weather, with no correct answer at all, stays in progress.
        TestSupport.submitAnswer(app, "k042", false);
        for (String card : new String[] {"k035", "k036", "k037"}) {
            TestSupport.submitAnswer(app, card, false);
        }
        // The SELECT_TOPICS extra opens the main screen directly on the topics tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("SELECT_TOPICS", true)).setup().get();
        View topics = loadedTopics(main);

        assertEquals(1, main.pagerHome.getCurrentItem());
        // The in-progress topics come first (Sleep Science, Weather), then the not-started ones.
        // Greetings is absent because it is completed, and the three newest untouched topics are
        // absent because they fill "what's new": 8 + 1 + 3 = 12 topics.
        assertEquals(Arrays.asList("Sleep Science", "Weather", "Ocean Life", "Ancient Rome", "Volcanoes", "Nutrition Basics",
                "Great Inventions", "Rivers and Lakes"), TestSupport.rowTexts(topics.findViewById(R.id.rvList), R.id.txtTitle));
        assertEquals(Arrays.asList("Greetings"), TestSupport.rowTexts(topics.findViewById(R.id.rvListComplete), R.id.txtTitle));
        // Completed rows show "Completed" in their start label.
        assertEquals(Arrays.asList("Completed"), TestSupport.rowTexts(topics.findViewById(R.id.rvListComplete), R.id.txtStart));
        assertEquals(View.VISIBLE, topics.findViewById(R.id.llComplete).getVisibility());
        assertEquals(Arrays.asList("The Solar System", "The Human Heart", "World Capitals"),
                TestSupport.rowTexts(topics.findViewById(R.id.rvListWhatsNew), R.id.txtTitle));

        TestSupport.clickRowWithText(topics.findViewById(R.id.rvList), "Sleep Science");
        // The row starts the topic screen for a result, so the intent is read with
        // getNextStartedActivityForResult along with its request code, 120.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GroupListNewActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(120, opened.requestCode);
        // The "data" extra carries the topic as a JSON string, parsed here to check its id.
        assertEquals("t01", new JSONObject(opened.intent.getStringExtra("data")).getString("id"));
    }

    @Test
    public void searchFiltersEveryListAndClears() {
        TestSupport.signedInUser(app, "topics.search@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Here the tab is opened by its tab click rather than by the extra, and it must reach the
        // same page.
        main.findViewById(R.id.llTopics).performClick();
        View topics = loadedTopics(main);
        assertEquals(1, main.pagerHome.getCurrentItem());
        // Nothing finished yet: the completed section is hidden.
        assertEquals(View.GONE, topics.findViewById(R.id.llComplete).getVisibility());
        RecyclerView list = topics.findViewById(R.id.rvList);
        RecyclerView whatsNew = topics.findViewById(R.id.rvListWhatsNew);
        // With nothing answered, the 12 published topics minus the 3 in "what's new" leave 9 rows.
        assertEquals(9, list.getAdapter().getItemCount());

        ((EditText) topics.findViewById(R.id.edtSearch)).setText("RI");
        TestSupport.idleUntil(() -> whatsNew.getAdapter().getItemCount() == 0
                && topics.findViewById(R.id.txtWhatsNew).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Nutrition Basics", "Rivers and Lakes"), TestSupport.rowTexts(list, R.id.txtTitle));
        // The pickup header stays visible because its list still has rows.
        assertEquals(View.VISIBLE, topics.findViewById(R.id.txtPickupLeft).getVisibility());
        assertEquals(View.VISIBLE, topics.findViewById(R.id.txtCancelSearch).getVisibility());

        topics.findViewById(R.id.txtCancelSearch).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 9
                && topics.findViewById(R.id.txtWhatsNew).getVisibility() == View.VISIBLE);
        // After clearing, "what's new" again holds the three newest untouched topics, in order.
        assertEquals(Arrays.asList("Sleep Science", "The Solar System", "The Human Heart"), TestSupport.rowTexts(whatsNew, R.id.txtTitle));
        assertEquals(View.GONE, topics.findViewById(R.id.txtCancelSearch).getVisibility());
    }

    @Test
    public void failedTokenFetchClosesTheDialogAndShowsTheError() {
        TestSupport.signedInUser(app, "topics.token@example.com");
        // Deleting the account makes the page's token fetch fail.
        TestAccounts.delete("topics.token@example.com");
        TopicFragment page = topicsPage(openTopics().get());
        // Once the loading dialog has closed, the latest dialog is the error the page showed.
        TestSupport.idleUntil(() -> !page.pd.isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This account no longer exists.", message.getText().toString());
    }

    @Test
    public void failedTranslationStillShowsTheTopics() {
        TestSupport.signedInUser(app, "topics.untranslated@example.com");
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "es");
        // The failing translator is installed before the page opens, so its first load already
        // meets the failure.
        GlobalApplication.translate = TestSupport.failingTranslate();
        TopicFragment page = topicsPage(openTopics().get());
        TestSupport.idleUntil(() -> !page.pd.isShowing());
        // A child count above zero shows that rows were actually laid out, not only handed to the
        // adapter.
        assertTrue(((RecyclerView) page.requireView().findViewById(R.id.rvList)).getChildCount() > 0);
    }

    @Test
    public void resumeWhileLoadingLeavesOneDialog() {
        TestSupport.signedInUser(app, "topics.resume@example.com");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Opened by its tab, so the page's load is still running when it resumes again.
        main.get().findViewById(R.id.llTopics).performClick();
        TopicFragment page = topicsPage(main.get());
        // The first dialog is kept because the resume may put a new one in pd. The final check is
        // on this original.
        ProgressDialog first = page.pd;
        // Pausing and resuming while the first load is still running starts the resume path a
        // second time.
        main.pause().resume();
        loadedTopics(main.get());
        TestSupport.idleUntil(() -> !page.pd.isShowing());
        // The first dialog must be closed too, so that only one dialog is ever left showing.
        assertFalse(first.isShowing());
    }

    @Test
    public void offlineResumeAfterTheConnectionCameBackPollsAgain() {
        TestSupport.signedInUser(app, "topics.offline@example.com");
        // The account is gone, so the load fails and the lists stay empty.
        TestAccounts.delete("topics.offline@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so the test can restore it after simulating offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ActivityController<MainActivity> main = openTopics();
        TopicFragment page = topicsPage(main.get());
        // Waits for the failed load to finish before going offline.
        TestSupport.idleUntil(() -> !page.pd.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Resuming offline makes the page poll for the connection. Restoring the network then lets
        // that poll see it and close the dialog.
        main.pause().resume();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        TestSupport.idleUntil(() -> !page.pd.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A second offline resume must show the dialog again, proving the earlier success did not
        // stop later polls.
        main.pause().resume();
        assertTrue(page.pd.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The connection is restored first, then the activity is torn down through pause, stop and
        // destroy.
        main.pause().stop().destroy();
    }

    /** The main screen opened on the topics tab. */
    private ActivityController<MainActivity> openTopics() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("SELECT_TOPICS", true)).setup();
    }

    private static TopicFragment topicsPage(MainActivity main) {
        // Searches the main screen's fragments for the topics page. If none is found it throws
        // AssertionError, so the test fails with a clear message.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof TopicFragment) {
                return (TopicFragment) page;
            }
        }
        throw new AssertionError("no topics page");
    }

    /** The topics page, once its lists have come from the backend. */
    private static View loadedTopics(MainActivity main) {
        View topics = TestSupport.page(main, TopicFragment.class);
        // Waits until the main list has rows, because the lists come from the backend after the
        // page appears.
        TestSupport.idleUntil(() -> ((RecyclerView) topics.findViewById(R.id.rvList)).getAdapter().getItemCount() > 0);
        return topics;
    }
}
