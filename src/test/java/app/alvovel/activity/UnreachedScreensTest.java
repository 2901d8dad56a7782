/*
 * The screens that nothing in the app opens, each started directly with the extras its code
 * reads (fragments in a plain AppCompat host): the sign-in prompt opens sign-in; the signed-out preview shows the ten newest
 * published topics, or all of them when fewer than ten; the post and article pages list the
 * published topics and open a topic's posts and articles from the backend; "for you" lists the
 * topics of the chosen interests; and the placeholder screens (Temp, TempFragment,
 * PurchasePackage) show their layouts.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.TestAccounts;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.fragment.ArticleFragment;
import app.alvovel.fragment.ForYouFragment;
import app.alvovel.fragment.PostFragment;
import app.alvovel.fragment.TempFragment;
import app.alvovel.global.MyPreference;
import backend.BackendServer;

/**
 * Each screen or fragment is built directly under Robolectric, with the extras or arguments its
 * code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test; the seven-topic test makes the same backend call again when it
     * finishes.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void signInPromptOpensSignIn() {
        // All three extras are present but empty strings.
        Intent intent = new Intent(context, AskSigninActivity.class)
                .putExtra("action", "").putExtra("Group", "").putExtra("Topic", "");
        AskSigninActivity screen = Robolectric.buildActivity(AskSigninActivity.class, intent).setup().get();
        // visibleTexts collects the texts under the binding's root view; the prompt text must be
        // among them.
        assertTrue(TestSupport.visibleTexts(screen.binding.getRoot()).contains("Sign in to continue"));
        screen.binding.txtSignIn.performClick();
        // Tapping sign-in must both start LoginActivity and finish the prompt.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signedOutPreviewShowsTheTenNewestTopics() {
        // Language set to "en" before the screen is built, so the titles are compared as plain
        // English.
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "en");
        BeforeSigninActivity screen = Robolectric.buildActivity(BeforeSigninActivity.class).setup().get();
        RecyclerView newest = screen.findViewById(R.id.rvList);
        RecyclerView older = screen.findViewById(R.id.rvListComplete);
        // Only the second list's adapter is waited for; the first list is read after that without
        // a wait of its own, so both must be filled by then.
        TestSupport.idleUntil(() -> older.getAdapter() != null);
        // Ten topics split five and five: the five newest go to rvList, the next five to
        // rvListComplete.
        assertEquals(List.of("Sleep Science", "The Solar System", "The Human Heart", "World Capitals", "Ocean Life"),
                titles(newest));
        assertEquals(List.of("Ancient Rome", "Volcanoes", "Nutrition Basics", "Great Inventions", "Weather"), titles(older));
    }

    @Test
    public void signedOutPreviewShowsFewerThanTenTopics() throws Exception {
        // Starts from the backend's default data file, parsed with Gson, so only the topic count
        // differs from the usual data.
        JsonObject data = JsonParser.parseReader(Files.newBufferedReader(Paths.get(BackendServer.DEFAULT_DATA_FILE))).getAsJsonObject();
        JsonArray topics = data.getAsJsonArray("topics");
        // Removing index 7 until seven remain keeps the first seven topics; with twelve topics
        // this runs five times, and with seven or fewer it does nothing.
        while (topics.size() > 7) {
            topics.remove(7);
        }
        File file = File.createTempFile("seven-topics", ".json");
        Files.writeString(file.toPath(), data.toString());
        // Port 0 is passed and the address is read back with getBaseUrl, so the URL comes from the
        // started server.
        BackendServer seven = BackendServer.start(0, file.toPath());
        // The system property points the app's API calls at the seven-topic server for this test
        // only.
        System.setProperty("alvovel.api.url", seven.getBaseUrl());
        try {
            MyPreference.setPreferenceValue(context, "isLanguageSelect", "en");
            BeforeSigninActivity screen = Robolectric.buildActivity(BeforeSigninActivity.class).setup().get();
            RecyclerView older = screen.findViewById(R.id.rvListComplete);
            TestSupport.idleUntil(() -> older.getAdapter() != null);
            // With seven topics, rvList still holds five and rvListComplete the remaining two,
            // since 7 = 5 + 2.
            assertEquals(5, titles(screen.findViewById(R.id.rvList)).size());
            assertEquals(List.of("Ancient Rome", "Volcanoes"), titles(older));
        } finally {
            seven.stop();
            TestSupport.backend();
        }
    }

    @Test
    public void postPageListsTopicsAndOpensATopicsPosts() {
        TestSupport.signedInUser(context, "posts@example.com");
        PostFragment page = PostFragment.getInstance();
        AppCompatActivity host = hostWith(page);
        RecyclerView topics = page.requireView().findViewById(R.id.rvList);
        // The row is clicked before the count is checked; the page lists twelve topics in all.
        TestSupport.clickRowWithText(topics, "Sleep Science");
        assertEquals(12, topics.getAdapter().getItemCount());

        // The fragment starts the detail screen through its host activity, so the started intent
        // is read from the host.
        Intent next = TestSupport.nextStarted(host);
        // Building the detail screen from that exact intent gives it the extras the page put
        // there.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, next).setup().get();
        // Rows arrive from the backend after setup, so the test waits for three of them before
        // reading titles.
        TestSupport.idleUntil(() -> titles(detail.binding.rvList).size() == 3);
        assertEquals("Sleep Science", detail.binding.txtSubHeader.getText().toString());
        assertEquals(List.of("Why do we dream?", "Can you catch up on lost sleep at the weekend?", "Is a short nap good for you?"),
                titles(detail.binding.rvList));
    }

    @Test
    public void articlePageListsTopicsAndOpensATopicsArticles() {
        TestSupport.signedInUser(context, "articles@example.com");
        ArticleFragment page = ArticleFragment.getInstance();
        AppCompatActivity host = hostWith(page);
        RecyclerView topics = page.requireView().findViewById(R.id.rvList);
        TestSupport.clickRowWithText(topics, "Sleep Science");
        assertEquals(12, topics.getAdapter().getItemCount());

        Intent next = TestSupport.nextStarted(host);
        ArticlesDetailActivity detail = Robolectric.buildActivity(ArticlesDetailActivity.class, next).setup().get();
        TestSupport.idleUntil(() -> titles(detail.binding.rvList).size() == 2);
        assertEquals("Sleep Science", detail.binding.txtSubHeader.getText().toString());
        assertEquals(List.of("The stages of sleep", "Building a bedtime routine"), titles(detail.binding.rvList));
    }

    @Test
    public void forYouListsTheTopicsOfTheChosenInterests() {
        TestSupport.signedInUser(context, "for-you@example.com");
        ForYouFragment page = ForYouFragment.getInstance();
        // The host is not kept, because this page's test checks nothing that the page starts.
        hostWith(page);
        RecyclerView topics = page.requireView().findViewById(R.id.rvList);
        // Six rows are waited for: the topics that belong to this user's chosen interests.
        TestSupport.idleUntil(() -> titles(topics).size() == 6);
        assertEquals(List.of("Sleep Science", "The Solar System", "The Human Heart", "Ocean Life", "Nutrition Basics", "Weather"),
                titles(topics));
    }

    @Test
    public void placeholderScreensShowTheirLayouts() {
        TempActivity temp = Robolectric.buildActivity(TempActivity.class).setup().get();
        // The back button must finish the placeholder activity.
        temp.binding.imgvBack.performClick();
        assertTrue(temp.isFinishing());

        // An empty string is passed as the only argument; the page must then show only its
        // placeholder text.
        TempFragment page = TempFragment.getInstance("");
        hostWith(page);
        assertEquals(List.of("Nothing here yet"), TestSupport.visibleTexts(page.requireView()));

        PurchasePackageActivity purchase = Robolectric.buildActivity(PurchasePackageActivity.class).setup().get();
        View web = purchase.findViewById(R.id.webview);
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(web instanceof WebView && web.isShown());
    }

    /** A plain AppCompat activity holding the fragment, added through its fragment manager. */
    private static AppCompatActivity hostWith(Fragment fragment) {
        // A bare AppCompatActivity is the host, so no screen code from the app runs around the
        // fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so requireView() works right after this
        // returns; android.R.id.content is the window's content frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static List<String> titles(RecyclerView list) {
        // Reads each row's txtTitle text in list order, so the asserted lists also check the
        // order.
        return TestSupport.rowTexts(list, R.id.txtTitle);
    }
}
