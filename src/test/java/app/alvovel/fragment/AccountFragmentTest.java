/*
 * The account page (AccountFragment, page 3 of MainActivity, opened with the Account tab): each
 * row opens what it names (profile, interests and both languages with "from", the web pages and
 * the share sheet); the password change refuses empty fields and a wrong old password, tells a
 * Google account it has no password, and changes it so that the new one signs in; logout stores
 * isLogin "false", signs out and starts the sign-in screen. For another language the rows and the
 * password form show translated texts, and when the translation fails the rows show in English,
 * both on a first visit and once the labels are cached.
 */
package app.alvovel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.activity.InterestedTopicActivity;
import app.alvovel.activity.LoginActivity;
import app.alvovel.activity.MainActivity;
import app.alvovel.activity.PrimaryLanguageActivity;
import app.alvovel.activity.ProfileActivity;
import app.alvovel.activity.SecondaryLanguageActivity;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

/**
 * The qualifiers give a 360dp by 1000dp screen for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to show all eleven rows.
@Config(qualifiers = "w360dp-h1000dp")
public class AccountFragmentTest {

    /**
     * The Robolectric application context is used both to seed the signed-in user and to write the
     * preferences the fragment reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, together with the account reset, so that no test depends on
        // answers, accounts or sign-ins left by another.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void failedTranslationShowsTheRowsInEnglish() {
        TestSupport.signedInUser(context, "account-untranslated@example.com");
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "es");
        // Clearing the shared label cache makes the page ask the failing translator, rather than
        // reuse labels an earlier test cached.
        GlobalApplication.translationMap.clear();
        GlobalApplication.translate = TestSupport.failingTranslate();
        MainActivity main = openAccount();
        // The row is found by its English text, which shows the label fell back to English.
        // Clicking it must still open the password form.
        Dialog form = openPasswordForm(main, "Change Password");
        assertTrue(form.isShowing());
    }

    @Test
    public void failedNameTranslationKeepsTheCachedRows() {
        TestSupport.signedInUser(context, "account-cached@example.com");
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "es");
        GlobalApplication.translationMap.clear();
        // The first visit runs with the working translator, so the row is found under its "[es] "
        // text and the labels get cached. Dismissing the form keeps it from staying as the latest
        // dialog.
        openPasswordForm(openAccount(), "[es] Change Password").dismiss();
        // The translator fails only from here on, so the second visit can show its rows only from
        // the cached labels.
        GlobalApplication.translate = TestSupport.failingTranslate();
        MainActivity main = openAccount();
        // The user's name row must still open the profile even though translating it fails.
        TestSupport.clickRowWithText(main.pagerHome, "Ada Lovelace");
        assertEquals(ProfileActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void eachRowOpensWhatItNames() {
        TestSupport.signedInUser(context, "account-rows@example.com");
        MainActivity main = openAccount();
        // LinkedHashMap keeps insertion order, so the rows are clicked in a fixed sequence and
        // each nextStarted reads the intent of the click just made.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("Ada Lovelace", ProfileActivity.class.getName());
        screens.put("Change Favourite Category", InterestedTopicActivity.class.getName());
        screens.put("Change Primary Language", PrimaryLanguageActivity.class.getName());
        screens.put("Change Secondary Language", SecondaryLanguageActivity.class.getName());
        for (Map.Entry<String, String> row : screens.entrySet()) {
            TestSupport.clickRowWithText(main.pagerHome, row.getKey());
            Intent next = TestSupport.nextStarted(main);
            assertEquals(row.getValue(), next.getComponent().getClassName());
            // Only rows starting with "Change" carry from="account". The name row "Ada Lovelace"
            // passes no such extra, so getStringExtra returns null there.
            assertEquals(row.getKey().startsWith("Change") ? "account" : null, next.getStringExtra("from"));
        }
        Map<String, String> pages = new LinkedHashMap<>();
        // Each page row must start ACTION_VIEW with exactly this URL, trailing slashes included.
        pages.put("Support", "https://studyapp.example/support");
        pages.put("Privacy Policy", "https://studyapp.example/privacy-policy/");
        pages.put("Terms of Use", "https://studyapp.example/terms-of-use/");
        pages.put("About Alvovel", "https://studyapp.example/About/");
        for (Map.Entry<String, String> row : pages.entrySet()) {
            TestSupport.clickRowWithText(main.pagerHome, row.getKey());
            Intent next = TestSupport.nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(row.getValue(), next.getDataString());
        }
        TestSupport.clickRowWithText(main.pagerHome, "Tell a Friend");
        // The started intent carries the share intent in its EXTRA_INTENT extra, as a chooser
        // does, so the test unwraps it before checking the action.
        Intent share = TestSupport.nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is checked: the message text before the link is left free, but it must
        // end with a space and the site address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://studyapp.example"));
    }

    @Test
    public void changedPasswordSignsIn() {
        TestSupport.signedInUser(context, "account-password@example.com");
        MainActivity main = openAccount();
        Dialog form = openPasswordForm(main, "Change Password");
        // Both fields are empty here, and the old password is reported first. Once it is filled,
        // the next click reports the missing new password, which fixes the order of the checks.
        form.findViewById(R.id.txt_next).performClick();
        assertEquals("Please enter old password", latestMessage());
        ((EditText) form.findViewById(R.id.edt_old)).setText("secret123");
        form.findViewById(R.id.txt_next).performClick();
        assertEquals("Please enter new password", latestMessage());

        ((EditText) form.findViewById(R.id.edt_new)).setText("newsecret9");
        form.findViewById(R.id.txt_next).performClick();
        // The update finishes asynchronously, so the test waits for the success message instead of
        // checking right after the click.
        TestSupport.idleUntil(() -> "Your password was updated successfully.".equals(latestMessage()));

        // Signing out and then signing in with the new password proves that the backend stored it,
        // not just that the dialog reported success.
        FirebaseAuth.getInstance().signOut();
        TestSupport.await(FirebaseAuth.getInstance().signInWithEmailAndPassword("account-password@example.com", "newsecret9"));
        assertEquals("account-password@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void passwordChangeRefusesWrongOldPasswordAndGoogleAccounts() {
        TestSupport.signedInUser(context, "account-wrong@example.com");
        MainActivity main = openAccount();
        Dialog form = openPasswordForm(main, "Change Password");
        ((EditText) form.findViewById(R.id.edt_old)).setText("not-the-password");
        ((EditText) form.findViewById(R.id.edt_new)).setText("newsecret9");
        form.findViewById(R.id.txt_next).performClick();
        // A wrong old password must be rejected with the backend's "Wrong password." message
        // rather than change anything.
        TestSupport.idleUntil(() -> "Wrong password.".equals(latestMessage()));

        // With "type" set to "google", the same row shows a message instead of opening the form.
        // The check therefore runs on the click, before any form appears.
        MyPreference.setPreferenceValue(context, "type", "google");
        TestSupport.clickRowWithText(main.pagerHome, "Change Password");
        assertEquals("You used a third-party service to create an account and no password was set", latestMessage());
    }

    @Test
    public void otherLanguageTranslatesTheRowsAndThePasswordForm() {
        TestSupport.signedInUser(context, "account-spanish@example.com");
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "es");
        MainActivity main = openAccount();
        // The row is found by its "[es] " text, and the form's title carries the same prefix, so
        // both the rows and the dialog use the translated labels.
        Dialog form = openPasswordForm(main, "[es] Change Password");
        assertEquals("[es] Change Password", ((TextView) form.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void logoutSignsOutAndStartsSignIn() {
        TestSupport.signedInUser(context, "account-logout@example.com");
        MainActivity main = openAccount();
        TestSupport.clickRowWithText(main.pagerHome, "Logout");
        // The logout row only opens a confirmation dialog. Its txt_logout button is what performs
        // the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_logout).performClick();

        assertEquals("false", MyPreference.getPreferenceValue(context, "isLogin"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = TestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that one bit while allowing other flags to
        // be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
    }

    /** The main screen as the splash screen opens it, switched to the Account tab. */
    private static MainActivity openAccount() {
        // setup runs create, start and resume, as when the splash screen opens the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llAccount).performClick();
        // The Account tab must land on pager page index 3.
        assertEquals(3, main.pagerHome.getCurrentItem());
        return main;
    }

    /**
     * Clicks the row with the given text on the pager and returns the latest dialog. The caller
     * must pick a row that opens one, or an older dialog comes back.
     */
    private static Dialog openPasswordForm(Activity main, String row) {
        TestSupport.clickRowWithText(main.findViewById(R.id.pagerHome), row);
        return ShadowDialog.getLatestDialog();
    }


    /** The message of the latest dialog shown. */
    private static String latestMessage() {
        // Looks up the platform message view that an alert dialog uses. A dialog without one gives
        // null instead of throwing.
        View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : ((TextView) message).getText().toString();
    }
}
