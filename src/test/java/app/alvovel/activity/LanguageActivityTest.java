/*
 * The language screens. Primary: the search box narrows the list of assets/country.json, a chosen
 * language is stored (isLanguageSelect, api_name) and a new user moves on to the interests; the
 * secondary language's code is refused with a dialog.
 * Secondary (opened from the account tab): a chosen language is stored as the second language and
 * the screen closes; the primary language's code is refused.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.TestAccounts;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;

/**
 * Each test builds a language screen on Robolectric's simulated Android and checks the preferences
 * and navigation that result.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Before every test the backend is prepared and all accounts are reset, so no signed-in user
     * carries over.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void primarySearchChoiceIsStoredAndNewUserMovesOnToInterests() {
        // Built without extras, as the primary screen is opened for a new user.
        PrimaryLanguageActivity screen = Robolectric.buildActivity(PrimaryLanguageActivity.class).setup().get();
        RecyclerView list = screen.binding.rvList;
        // The unfiltered list shows all six languages from country.json.
        assertEquals(6, list.getAdapter().getItemCount());

        screen.binding.edtSearch.setText("fran");
        // Filtering follows the text change. The test idles until only Français is left, which
        // "fran" matches.
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(list).equals(List.of("Français")));
        TestSupport.clickRowWithText(list, "Français");
        // Choosing a row stores nothing on its own. The ready button confirms the choice.
        screen.binding.txtReady.performClick();

        assertEquals("fr", MyPreference.getPreferenceValue(context, "isLanguageSelect"));
        // The language's name under api_name is stored alongside its code.
        assertEquals("French", MyPreference.getPreferenceValue(context, "api_name"));
        Intent next = TestSupport.nextStarted(screen);
        assertEquals(InterestedTopicActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void primaryRefusesTheSecondLanguage() {
        // The second language is set before the screen opens, so choosing Deutsch clashes with it.
        MyPreference.setPreferenceValue(context, MyPreference.SECOND_LANGUAGE, "de");
        PrimaryLanguageActivity screen = Robolectric.buildActivity(PrimaryLanguageActivity.class).setup().get();
        TestSupport.clickRowWithText(screen.binding.rvList, "Deutsch");
        screen.binding.txtReady.performClick();

        assertTrue(dialogMessage().contains("already selected this language as a secondary language"));
        // When the choice is refused, nothing is stored, no screen opens and this screen stays.
        assertNull(MyPreference.getPreferenceValue(context, "isLanguageSelect"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void secondaryChoiceIsStoredAndTheScreenCloses() {
        // The secondary screen is used by a signed-in user, as from the account tab.
        TestSupport.signedInUser(context, "second-lang@example.com");
        SecondaryLanguageActivity screen = secondaryFromAccount();
        TestSupport.clickRowWithText(screen.binding.rvList, "Deutsch");
        screen.binding.txtReady.performClick();

        // The chosen code is stored under the second-language key.
        assertEquals("de", MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondaryRefusesThePrimaryLanguage() {
        TestSupport.signedInUser(context, "second-refused@example.com");
        SecondaryLanguageActivity screen = secondaryFromAccount();
        TestSupport.clickRowWithText(screen.binding.rvList, "English");
        screen.binding.txtReady.performClick();

        assertTrue(dialogMessage().contains("already selected this language as a primary language"));
        // The test relies on the signed-in setup leaving English as the primary language and fr as
        // the second. The refusal keeps fr in place.
        assertEquals("fr", MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE));
        assertFalse(screen.isFinishing());
    }

    /** The secondary language screen with the extra the account tab sends. */
    private static SecondaryLanguageActivity secondaryFromAccount() {
        // The "from" extra set to "account" matches how the account tab opens this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryLanguageActivity.class)
                .putExtra("from", "account");
        return Robolectric.buildActivity(SecondaryLanguageActivity.class, intent).setup().get();
    }

    private static String dialogMessage() {
        // The latest dialog is cast to the AppCompat AlertDialog, and its message view is read by
        // the platform's message id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
