/*
 * E-mail sign-up, reached from the sign-in screen's e-mail button: names on step 1, address and
 * password on step 2, then the verification screen with the address, whose poll signs the user in
 * once the e-mail is verified, and whose submit routes a new user to the language choice. Also the
 * checks on the way: an empty first name or a bad e-mail stop the step, and an address already
 * taken shows the sign-in service's message. Next still works after the screen is recreated; an
 * offline submit waits for the network each time and is dropped when the screen closes first; a
 * failed token fetch after the account is made is shown.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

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
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    /**
     * Application context for the preferences the sign-up and verification screens write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the state these calls set.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void signUpVerifyAndGoToLanguageChoice() {
        SignupActivity signup = signupFromLogin();
        fill(signup, R.id.edt_first_name, "Ann");
        fill(signup, R.id.edt_last_name, "Lee");
        // On step 1 the button validates the names and moves the pager to step 2, where its label
        // becomes Submit.
        signup.ll_next.performClick();
        assertEquals(1, signup.viewPager.getCurrentItem());
        assertEquals("Submit", signup.txt_next.getText().toString());
        fill(signup, R.id.edt_email_address, "ann.signup@example.com");
        fill(signup, R.id.edt_password, "secret123");
        // On step 2 the same button submits; the account is made and the verification screen
        // started.
        signup.ll_next.performClick();

        Intent verify = TestSupport.nextStarted(signup);
        assertEquals(VerifyLinkActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("ann.signup@example.com", verify.getStringExtra("data"));
        // Nothing is stored as logged in before the e-mail is verified.
        assertNull(MyPreference.getPreferenceValue(context, "isLogin"));

        VerifyLinkActivity verifyLink = Robolectric.buildActivity(VerifyLinkActivity.class, verify).setup().get();
        // The verification screen polls the account; the looper runs until the poll has stored the
        // login.
        TestSupport.idleUntil(() -> "true".equals(MyPreference.getPreferenceValue(context, "isLogin")));
        // The name stored is the first and last name from step 1 joined with a space.
        assertEquals("Ann Lee", MyPreference.getPreferenceValue(context, "name"));
        assertEquals("email", MyPreference.getPreferenceValue(context, "type"));
        assertEquals("ann.signup@example.com", MyPreference.getPreferenceValue(context, "email"));
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken(),
                MyPreference.getPreferenceValue(context, "token"));

        verifyLink.binding.txtSubmit.performClick();
        // No language preference is set, so a new user goes on to the language choice.
        assertEquals(PrimaryLanguageActivity.class.getName(), TestSupport.nextStarted(verifyLink).getComponent().getClassName());
    }

    @Test
    public void stepsStopOnEmptyFirstNameBadOrTakenEmail() {
        // The address is taken first and the user signed out, so sign-up starts signed out against
        // a used address.
        TestSupport.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken.signup@example.com", "secret123"));
        FirebaseAuth.getInstance().signOut();
        SignupActivity signup = signupFromLogin();
        fill(signup, R.id.edt_last_name, "Lee");
        // Only the last name is filled, so step 1 stops on the first-name error and the pager
        // stays on page 0.
        signup.ll_next.performClick();
        assertEquals(View.VISIBLE, signup.findViewById(R.id.ll_first_name_error).getVisibility());
        assertEquals(0, signup.viewPager.getCurrentItem());

        fill(signup, R.id.edt_first_name, "Ann");
        // With the first name filled the button now moves to step 2.
        signup.ll_next.performClick();
        fill(signup, R.id.edt_email_address, "ann.signup@example");
        fill(signup, R.id.edt_password, "secret123");
        // This address fails the screen's e-mail check, so the error shows and nothing is
        // submitted.
        signup.ll_next.performClick();
        assertEquals(View.VISIBLE, signup.findViewById(R.id.ll_email_error).getVisibility());

        fill(signup, R.id.edt_email_address, "taken.signup@example.com");
        signup.ll_next.performClick();
        // The looper runs until an AlertDialog appears, the kind used for the service's error
        // rather than the progress dialog.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("already uses this e-mail"));
        // No screen was started after the refusal.
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void nextWorksAfterTheScreenIsRecreated() {
        // Recreated before any input, so the button must still work with the views of the new
        // instance.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().recreate().get();
        fill(signup, R.id.edt_first_name, "Ann");
        fill(signup, R.id.edt_last_name, "Lee");
        signup.ll_next.performClick();
        assertEquals(1, signup.viewPager.getCurrentItem());
    }

    @Test
    public void secondOfflineSubmitWaitsForTheNetworkAgain() {
        TestSupport.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken.offline@example.com", "secret123"));
        FirebaseAuth.getInstance().signOut();
        // The address is already taken, so each submit that reaches the service ends in the error
        // dialog.
        SignupActivity signup = stepTwo(Robolectric.buildActivity(SignupActivity.class).setup(), "taken.offline@example.com");
        // Goes offline, keeping the network info in place so it can be restored after each tap.
        NetworkInfo net = EmailLoginActivityTest.network(null);
        for (int i = 0; i < 2; i++) {
            EmailLoginActivityTest.network(null);
            signup.ll_next.performClick();
            // The network comes back after the tap, which is when the waiting submit should go
            // through.
            EmailLoginActivityTest.network(net);
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            // Dismissed so the next round must wait for a new dialog to show.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void offlineSubmitIsDroppedWhenTheScreenCloses() throws InterruptedException {
        ActivityController<SignupActivity> screen = Robolectric.buildActivity(SignupActivity.class).setup();
        stepTwo(screen, "ann.closed@example.com");
        NetworkInfo net = EmailLoginActivityTest.network(null);
        screen.get().ll_next.performClick();
        // The screen is destroyed while its submit still waits for the network.
        screen.pause().stop().destroy();
        EmailLoginActivityTest.network(net);
        // Real time passes so the wait can see the network back, then the looper runs whatever it
        // posted; a dropped submit leaves nobody signed in.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void failedTokenFetchAfterSignUpIsShown() {
        SignupActivity signup = stepTwo(Robolectric.buildActivity(SignupActivity.class).setup(), "ann.gone@example.com");
        signup.ll_next.performClick();
        // Deleted right after the submit, before the looper runs, so the account is made but its
        // token fetch then fails.
        TestAccounts.delete("ann.gone@example.com");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog shows the failure's own message.
        assertTrue(TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("no longer exists"));
    }

    /** Fills step 1, moves on and fills step 2 with the address and password secret123. */
    private static SignupActivity stepTwo(ActivityController<SignupActivity> screen, String email) {
        // Works on the controller's current activity, so callers can keep the controller to drive
        // its lifecycle.
        SignupActivity signup = screen.get();
        fill(signup, R.id.edt_first_name, "Ann");
        fill(signup, R.id.edt_last_name, "Lee");
        signup.ll_next.performClick();
        fill(signup, R.id.edt_email_address, email);
        fill(signup, R.id.edt_password, "secret123");
        return signup;
    }

    /** The sign-up screen as the sign-in screen's e-mail button opens it. */
    private static SignupActivity signupFromLogin() {
        LoginActivity login = LoginActivityTest.loginFromSplash();
        login.binding.llEmail.performClick();
        Intent intent = TestSupport.nextStarted(login);
        assertEquals(SignupActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
    }

    /**
     * The views are found by id on the activity, so this reaches the fields of both steps once the
     * pager has built them.
     */
    private static void fill(SignupActivity signup, int id, String text) {
        ((TextView) signup.findViewById(id)).setText(text);
    }
}
