/*
 * The interests screen as a new user reaches it after choosing a language: the categories come
 * from the backend for the chosen language (its api_name), translated into it; two chosen ones
 * are stored (InterestSelectedID, isInterestSelect) and the main screen opens. Next needs two,
 * and a sixth choice is not taken.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.TestAccounts;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
// A screen tall enough to show all six categories of the backend stand-in.
@Config(qualifiers = "w360dp-h800dp")
public class InterestedTopicActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void twoChosenInterestsAreStoredAndTheMainScreenOpens() {
        InterestedTopicActivity screen = interestsAfterLanguage("en", "English");
        TestSupport.clickRowWithText(screen.binding.rvPack, "Health");
        TestSupport.clickRowWithText(screen.binding.rvPack, "Science");
        screen.binding.txtNext.performClick();

        assertEquals("c1,c2", MyPreference.getPreferenceValue(context, "InterestSelectedID"));
        assertEquals("true", MyPreference.getPreferenceValue(context, "isInterestSelect"));
        Intent next = TestSupport.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SELECT_TOPICS", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void categoriesFollowTheChosenLanguage() {
        InterestedTopicActivity screen = interestsAfterLanguage("hi", "Hindi");
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(screen.binding.rvPack).size() == 4);
        assertEquals(List.of("[hi] Health", "[hi] Science", "[hi] Geography", "[hi] History"),
                TestSupport.visibleTexts(screen.binding.rvPack));
    }

    @Test
    public void nextNeedsTwoAndAtMostFiveAreKept() {
        InterestedTopicActivity screen = interestsAfterLanguage("en", "English");
        TestSupport.clickRowWithText(screen.binding.rvPack, "Health");
        screen.binding.txtNext.performClick();
        assertNull(MyPreference.getPreferenceValue(context, "isInterestSelect"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        for (String title : List.of("Science", "Geography", "History", "Everyday Phrases", "Space")) {
            TestSupport.clickRowWithText(screen.binding.rvPack, title);
        }
        screen.binding.txtNext.performClick();
        assertEquals("c1,c2,c3,c4,c5", MyPreference.getPreferenceValue(context, "InterestSelectedID"));
    }

    /** The interests screen as the primary language screen opens it, after storing its choice. */
    private InterestedTopicActivity interestsAfterLanguage(String code, String apiName) {
        MyPreference.setPreferenceValue(context, "isLanguageSelect", code);
        MyPreference.setPreferenceValue(context, "api_name", apiName);
        return Robolectric.buildActivity(InterestedTopicActivity.class, new Intent(context, InterestedTopicActivity.class))
                .setup().get();
    }
}
