/*
 * The topic screen (GroupListNewActivity, opened as a topic row opens it: extra "data" = the
 * topic JSON): the groups with their play time and status from the stored progress, a group
 * opening the card screen or, without cards, the empty-group screen; the Posts tab with All,
 * Starred and the star toggle kept in preferences; and the Resources tab, whose article opens the
 * article screen. A topic without groups, which goes straight to its cards, is played in
 * TriviaCardNewActivityTest. Also: the tabs' loading dialogs close for a topic without posts or
 * articles, a topic without an image opens its cards, leaving while offline stops the connection
 * poll, and Starred opens when its translation fails.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.TestAccounts;

import java.util.Arrays;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;

/**
 * Each test builds its screen on Robolectric's simulated Android and drives it by clicks and by
 * idling until an asynchronous load shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupListNewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Before every test the backend is prepared and all accounts are reset, so no user carries
        // over between tests.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void groupsShowTimeAndStatusAndOpenCardsOrEmptyGroup() {
        TestSupport.signedInUser(app, "topic.groups@example.com");
        // Cards played per group, as the card screen stores them: all 4 of Sleep Stages, 1 of 3
        // of Sleep Habits.
        MyPreference.setPreferenceValue(app, "g01", "4");
        // Keys g01 and g02 are group ids. With 4 of 4 and 1 of 3 played, the rows read Play Again,
        // Playing and Play, since Dreams has no stored count.
        MyPreference.setPreferenceValue(app, "g02", "1");
        GroupListNewActivity screen = TestSupport.openTopic("t01");
        RecyclerView groups = screen.findViewById(R.id.rvGroupList);
        // The sub-header is filled after the groups load asynchronously, so the test idles until
        // it starts with "7 cards" before checking any rows.
        TestSupport.idleUntil(() -> text(screen, R.id.txtSubHeader).startsWith("7 cards"));

        assertEquals("Sleep Science", text(screen, R.id.txtHeader));
        assertEquals("7 cards in 3 groups.  Swipe right if true, swipe left if false. See your score when finished.",
                text(screen, R.id.txtSubHeader));
        assertEquals(Arrays.asList("Sleep Stages", "Sleep Habits", "Dreams"), TestSupport.rowTexts(groups, R.id.txtTitle));
        // Play time is 10 seconds per card: 4 cards give 40 seconds and 3 give 30. Dreams, which
        // has no cards, shows Coming Soon instead.
        assertEquals(Arrays.asList("40 seconds", "30 seconds", "Coming Soon"), TestSupport.rowTexts(groups, R.id.txtSubTitle));
        assertEquals(Arrays.asList("Play Again", "Playing", "Play"), TestSupport.rowTexts(groups, R.id.txtPlay));

        TestSupport.clickRowWithText(groups, "Sleep Stages");
        ShadowActivity.IntentForResult cards = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TriviaCardNewActivity.class.getName(), cards.intent.getComponent().getClassName());
        // The card screen is started for a result with request code 2, unlike the empty-group
        // screen.
        assertEquals(2, cards.requestCode);
        assertEquals("t01", cards.intent.getStringExtra("topicId"));
        assertEquals("Sleep Science", cards.intent.getStringExtra("topicName"));
        // playCardCount is the total played across the topic (4 + 1 = 5), and totalCardCount is
        // all of its cards (4 + 3 + 0 = 7).
        assertEquals(5, cards.intent.getIntExtra("playCardCount", -1));
        assertEquals(7, cards.intent.getIntExtra("totalCardCount", -1));

        // Scrolls so that the third row is laid out before it is clicked.
        groups.scrollToPosition(2);
        TestSupport.clickRowWithText(groups, "Dreams");
        // Dreams has no cards, so the empty-group screen opens with the topic and group names as
        // extras.
        Intent empty = TestSupport.nextStarted(screen);
        assertEquals(EmptyGroupActivity.class.getName(), empty.getComponent().getClassName());
        assertEquals("Sleep Science", empty.getStringExtra("Topic"));
        assertEquals("Dreams", empty.getStringExtra("Group"));
    }

    @Test
    public void postsTabStarsAPostAndListsItUnderStarred() throws Exception {
        TestSupport.signedInUser(app, "topic.posts@example.com");
        GroupListNewActivity screen = TestSupport.openTopic("t01");
        RecyclerView posts = screen.findViewById(R.id.rvPosts);
        // Posts load only after the tab is clicked, so the test idles until all three rows are in
        // the adapter.
        screen.findViewById(R.id.llTabPosts).performClick();
        TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() == 3);
        assertEquals("Find answers to most frequent questions", text(screen, R.id.txtSubHeader));
        assertEquals(Arrays.asList("Why do we dream?", "Can you catch up on lost sleep at the weekend?", "Is a short nap good for you?"),
                TestSupport.rowTexts(posts, R.id.txtTitle));

        // The row is clicked before its star is looked up. starOfRow then waits until that row has
        // a star view.
        TestSupport.clickRowWithText(posts, "Why do we dream?");
        starOfRow(posts, 0).performClick();
        // Starred posts are kept per topic under "star_" plus the topic id, as a JSON array.
        // toString turns the stored value into text for parsing.
        JSONArray starred = new JSONArray(MyPreference.getPreferenceValue(app, "star_t01").toString());
        assertEquals(1, starred.length());
        assertEquals("q001", starred.getJSONObject(0).getString("id"));

        screen.findViewById(R.id.llStarred).performClick();
        // Starred lists only the one post starred above, q001.
        assertEquals(Arrays.asList("Why do we dream?"), TestSupport.rowTexts(posts, R.id.txtTitle));
        // Unstarring in the Starred list removes the post from the list and from preferences.
        starOfRow(posts, 0).performClick();
        assertEquals(0, posts.getAdapter().getItemCount());
        // An empty Starred list shows the not-found text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtPostNotFound).getVisibility());
        assertEquals("[]", MyPreference.getPreferenceValue(app, "star_t01").toString());

        screen.findViewById(R.id.llAllPost).performClick();
        // All shows all three posts again and hides the not-found text, even with nothing starred.
        assertEquals(3, posts.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.txtPostNotFound).getVisibility());
    }

    @Test
    public void resourceOpensTheArticleScreen() {
        TestSupport.signedInUser(app, "topic.resources@example.com");
        GroupListNewActivity screen = TestSupport.openTopic("t01");
        RecyclerView resources = screen.findViewById(R.id.rvResources);
        screen.findViewById(R.id.llTabResources).performClick();
        // Articles load after the tab click. The test idles until both of t01's resources are in
        // the adapter.
        TestSupport.idleUntil(() -> resources.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("The stages of sleep", "Building a bedtime routine"), TestSupport.rowTexts(resources, R.id.txtTitle));

        TestSupport.clickRowWithText(resources, "The stages of sleep");
        Intent read = TestSupport.nextStarted(screen);
        assertEquals(ReadArticleActivity.class.getName(), read.getComponent().getClassName());

        // The article screen is built from the very intent the resource row started, so its extras
        // come from the topic screen.
        ReadArticleActivity article = Robolectric.buildActivity(ReadArticleActivity.class, read).setup().get();
        assertEquals("The stages of sleep", text(article, R.id.txtTitle));
        // The article body and its source are shown together in the sub-title, separated by a
        // blank line.
        assertEquals("A night of sleep runs through several cycles. Each cycle moves from light sleep into deep sleep and then"
                + " into REM sleep, where most dreaming happens.\n\nSource: https://example.org/sleep/stages", text(article, R.id.txtSubTitle));
        article.findViewById(R.id.imgvBack).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void postsAndResourcesTabsCloseTheirDialogForATopicWithoutThem() {
        TestSupport.signedInUser(app, "topic.empty-tabs@example.com");
        // Topic t04 has no posts or articles. Each tab must still dismiss its loading dialog.
        GroupListNewActivity screen = TestSupport.openTopic("t04");
        // Waits until cardSubHeader is filled, meaning the groups have loaded, before switching
        // tabs.
        TestSupport.idleUntil(() -> !screen.cardSubHeader.isEmpty());
        screen.findViewById(R.id.llTabPosts).performClick();
        // The latest dialog after each tab click is taken to be that tab's loading dialog. The
        // test passes only once it stops showing.
        Dialog posts = ShadowDialog.getLatestDialog();
        TestSupport.idleUntil(() -> !posts.isShowing());
        screen.findViewById(R.id.llTabResources).performClick();
        Dialog resources = ShadowDialog.getLatestDialog();
        TestSupport.idleUntil(() -> !resources.isShowing());
    }

    @Test
    public void groupOfATopicWithoutImageOpensItsCards() throws Exception {
        TestSupport.signedInUser(app, "topic.no-image@example.com");
        // The topic JSON has no image field.
        JSONObject topic = new JSONObject().put("id", "t01").put("title", "Sleep Science").put("desc", "Sleep.");
        GroupListNewActivity screen = Robolectric.buildActivity(GroupListNewActivity.class,
                new Intent(app, GroupListNewActivity.class).putExtra("data", topic.toString())).setup().get();
        TestSupport.idleUntil(() -> !screen.cardSubHeader.isEmpty());
        TestSupport.clickRowWithText(screen.binding.rvGroupList, "Sleep Stages");
        Intent cards = TestSupport.nextStarted(screen);
        assertEquals(TriviaCardNewActivity.class.getName(), cards.getComponent().getClassName());
        // Without an image, the topicImage extra is an empty string, not missing.
        assertEquals("", cards.getStringExtra("topicImage"));
    }

    @Test
    public void leavingWhileOfflineStopsTheConnectionPoll() {
        TestSupport.signedInUser(app, "topic.offline@example.com");
        // Going offline before setup means the screen starts without a network, which is the case
        // where it polls the connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<GroupListNewActivity> controller = Robolectric.buildActivity(GroupListNewActivity.class,
                new Intent(app, GroupListNewActivity.class).putExtra("data", "{\"id\": \"t01\"}")).setup();
        controller.pause().stop().destroy();
        // Only a cancelled timer refuses new work.
        assertThrows(IllegalStateException.class, () -> controller.get().timer_2.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void starredOpensWhenItsTranslationFails() {
        TestSupport.signedInUser(app, "topic.starred-fr@example.com");
        // French is set as the primary language so that the Starred list goes through translation.
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "fr");
        // One post is stored as starred ahead of time, so Starred has something to list.
        MyPreference.setPreferenceValue(app, "star_t01", "[{\"id\": \"q001\", \"ques\": \"Why do we dream?\", \"ans\": \"Nobody knows.\"}]");
        GroupListNewActivity screen = TestSupport.openTopic("t01");
        // The translation is replaced after the screen has opened and before Starred is clicked,
        // so Starred meets the failure.
        screen.translate = TestSupport.failingTranslate();
        screen.findViewById(R.id.llStarred).performClick();
        // The stored post is still listed despite the failed translation.
        assertEquals(1, screen.binding.rvPosts.getAdapter().getItemCount());
    }

    /** The star of a laid-out row, once the list has drawn that row. */
    private static View starOfRow(RecyclerView list, int position) {
        // A one-element array lets the lambda hand the found view back out, since a lambda cannot
        // assign a local variable.
        View[] star = new View[1];
        TestSupport.idleUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // True only when the row's holder exists and has a star. The assignment inside the
            // condition keeps the view for the return.
            return holder != null && (star[0] = holder.itemView.findViewById(R.id.imgvStar)) != null;
        });
        return star[0];
    }

    /**
     * Reads the text currently shown in a TextView of the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
