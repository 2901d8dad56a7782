/*
 * The profile screen as the account tab opens it: it shows the signed-in user's name, refuses an
 * empty first or last name, and stores a new name (preference "name" and the account's display
 * name) before closing, and the account tab's name row shows it on return. It also opens for an
 * account without a name, and when translation fails it keeps the English texts.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;
import com.google.firebase.auth.UserProfileChangeRequest;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Application context, the preference store the profile screen writes the name to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the state these calls set.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void newNameIsStoredAndShowsOnTheAccountTab() {
        TestSupport.signedInUser(context, "profile-save@example.com");
        // The controller is kept so main can be paused and stopped while the profile screen is
        // open and restarted afterwards.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.llAccount).performClick();
        // The account tab lists the user's name as a row; clicking it starts the profile screen.
        TestSupport.clickRowWithText(main.get().pagerHome, "Ada Lovelace");
        Intent next = TestSupport.nextStarted(main.get());
        // Moved to the stopped state it would be in behind the profile screen, so the later
        // restart runs the real return path.
        main.pause().stop();
        ProfileActivity screen = openProfile(next);
        // The stored full name is split, so the last-name field gets only the second word.
        assertEquals("Lovelace", screen.binding.edtLastName.getText().toString());
        assertEquals("profile-save@example.com", screen.binding.txtEmail.getText().toString());

        screen.binding.edtFirstName.setText("Grace");
        screen.binding.edtLastName.setText("Hopper");
        screen.binding.txtSave.performClick();
        // Saving updates the account asynchronously, so the looper runs until the screen finishes.
        TestSupport.idleUntil(screen::isFinishing);

        assertEquals("Grace Hopper", MyPreference.getPreferenceValue(context, "name"));
        assertEquals("Grace Hopper", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals("User profile updated", ShadowToast.getTextOfLatestToast());

        // Returning to main must refresh the tab, so the row text now has to be the new name.
        main.restart().start().resume();
        TestSupport.clickRowWithText(main.get().pagerHome, "Grace Hopper");
    }

    @Test
    public void emptyNamesAreRefused() {
        TestSupport.signedInUser(context, "profile-empty@example.com");
        ProfileActivity screen = openProfile(new Intent(context, ProfileActivity.class));
        // An empty first name must raise its error and leave everything unchanged.
        screen.binding.edtFirstName.setText("");
        screen.binding.txtSave.performClick();
        assertEquals(View.VISIBLE, screen.binding.llFirstNameError.getVisibility());

        screen.binding.edtFirstName.setText("Grace");
        screen.binding.edtLastName.setText("");
        screen.binding.txtSave.performClick();
        // Each save re-checks both fields, so the first-name error clears once it is fixed while
        // the last-name one appears.
        assertEquals(View.GONE, screen.binding.llFirstNameError.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.llLastNameError.getVisibility());

        assertFalse(screen.isFinishing());
        // A refused save leaves both the account's display name and the stored preference at the
        // original value.
        assertEquals("Ada Lovelace", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals("Ada Lovelace", MyPreference.getPreferenceValue(context, "name"));
    }

    @Test
    public void accountWithoutANameOpens() {
        TestSupport.signedInUser(context, "profile-noname@example.com");
        // Clears the display name on the account itself and waits for that update to finish.
        TestSupport.await(FirebaseAuth.getInstance().getCurrentUser()
                .updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(null).build()));
        // Built with no intent, which the screen must also accept.
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The e-mail field is waited on instead of the name, since there is no name to fill in.
        TestSupport.idleUntil(() -> screen.binding.txtEmail.getText().toString().equals("profile-noname@example.com"));
        // A missing display name leaves the first-name field empty rather than failing.
        assertEquals("", screen.binding.edtFirstName.getText().toString());
    }

    @Test
    public void failedTranslationKeepsTheEnglishTexts() {
        TestSupport.signedInUser(context, "profile-french@example.com");
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "fr");
        GlobalApplication.translate = TestSupport.failingTranslate();
        ProfileActivity screen = openProfile(new Intent(context, ProfileActivity.class));
        // With translation failing in French, the error text stays in English.
        assertEquals("Please enter first name", screen.binding.txtFirstNameError.getText().toString());
    }

    /** The profile screen with the user's name filled in from the account. */
    private static ProfileActivity openProfile(Intent intent) {
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The account name loads asynchronously; waiting for the first name "Ada" makes sure the
        // fields are filled before a test edits them.
        TestSupport.idleUntil(() -> screen.binding.edtFirstName.getText().toString().equals("Ada"));
        return screen;
    }
}
