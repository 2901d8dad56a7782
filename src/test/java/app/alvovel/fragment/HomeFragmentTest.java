/*
 * The home page (HomeFragment, page 0 of MainActivity as it opens after sign-in): the welcome with
 * the user's name, the score summary from the backend's overall score, the topics to pick up and
 * the one "what's new" topic; and that an answer submitted for the user changes the summary and
 * the lists the page shows next; that a page made while offline loads once the connection comes
 * back; that a failed translation still shows the topics; and that a failed token fetch closes the loading dialog and shows the error.
 */
package app.alvovel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.TestAccounts;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.activity.MainActivity;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void homeShowsWelcomeSummaryAndTopicsFromBackend() {
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "home.new@example.com");
        View home = openHome();

        assertEquals("Welcome Ada Lovelace", text(home, R.id.txtName));
        assertEquals(Arrays.asList("0 topics completed", "0 cards played", "0% correct answers", "0 your total points"),
                Arrays.asList(text(home, R.id.cb1), text(home, R.id.cb2), text(home, R.id.cb3), text(home, R.id.cb4)));
        // No card played yet: the prompt to pick a topic shows instead of the greeting.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llSelectTopic).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.txtName).getVisibility());
        // Every published topic but the newest, which is "what's new"; the draft is left out.
        assertEquals(Arrays.asList("The Solar System", "The Human Heart", "World Capitals", "Ocean Life", "Ancient Rome",
                "Volcanoes", "Nutrition Basics", "Great Inventions", "Weather", "Rivers and Lakes", "Greetings"),
                TestSupport.rowTexts(home.findViewById(R.id.rvListPickup), R.id.txtTitle));
        assertEquals(Arrays.asList("Sleep Science"), TestSupport.rowTexts(home.findViewById(R.id.rvListWhatsNew), R.id.txtTitle));
        assertEquals(View.GONE, home.findViewById(R.id.txtWhatsNewMessage).getVisibility());
    }

    @Test
    public void submittedAnswerChangesTheSummaryShownNext() {
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "home.answered@example.com");
        assertEquals("0 cards played", text(openHome(), R.id.cb2));

        TestSupport.submitAnswer(RuntimeEnvironment.getApplication(), "k001", true);
        TestSupport.submitAnswer(RuntimeEnvironment.getApplication(), "k002", false);
        View home = openHome();

        assertEquals(Arrays.asList("0 topics completed", "2 cards played", "50% correct answers", "1 your total points"),
                Arrays.asList(text(home, R.id.cb1), text(home, R.id.cb2), text(home, R.id.cb3), text(home, R.id.cb4)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtName).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llSelectTopic).getVisibility());
        // With a topic in progress only that one is offered to pick up; the newest untouched
        // topic becomes "what's new".
        assertEquals(Arrays.asList("Sleep Science"), TestSupport.rowTexts(home.findViewById(R.id.rvListPickup), R.id.txtTitle));
        assertEquals(Arrays.asList("The Solar System"), TestSupport.rowTexts(home.findViewById(R.id.rvListWhatsNew), R.id.txtTitle));
    }

    @Test
    public void pageMadeOfflineLoadsWhenTheConnectionComesBack() {
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "home.offline@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeFragment page = HomeFragment.getInstance();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        RecyclerView pickup = page.requireView().findViewById(R.id.rvListPickup);
        TestSupport.idleUntil(() -> pickup.getAdapter() != null && pickup.getAdapter().getItemCount() == 11);
        assertFalse(page.pd.isShowing());
    }

    @Test
    public void failedTranslationStillShowsTheTopics() {
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "home.untranslated@example.com");
        MyPreference.setPreferenceValue(RuntimeEnvironment.getApplication(), "isLanguageSelect", "es");
        GlobalApplication.translate = TestSupport.failingTranslate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView pickup = TestSupport.page(main, HomeFragment.class).findViewById(R.id.rvListPickup);
        TestSupport.idleUntil(() -> pickup.getAdapter().getItemCount() > 0);
        TestSupport.idleUntil(() -> pickup.getChildCount() > 0);
    }

    @Test
    public void failedTokenFetchClosesTheDialogAndShowsTheError() {
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "home.token@example.com");
        TestAccounts.delete("home.token@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("This account no longer exists.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                assertFalse(((HomeFragment) page).pd.isShowing());
            }
        }
    }

    /** Opens the main screen as the splash screen does and waits until the home page has loaded. */
    private View openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = TestSupport.page(main, HomeFragment.class);
        // The topic lists are the last step of the home page's load chain.
        TestSupport.idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rvListPickup)).getAdapter().getItemCount() > 0);
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
