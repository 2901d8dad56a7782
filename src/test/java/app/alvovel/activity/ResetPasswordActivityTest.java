/*
 * Password reset, reached from e-mail sign-in's "forgot password": a known address is accepted,
 * with a toast, and the screen closes; a bad address shows its error and an unknown one is refused
 * silently, both leaving the screen open.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.alvovel.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void knownAddressGetsResetLinkAndScreenCloses() {
        // The account is created and then signed out, so the reset runs for a signed-out user with
        // a known address.
        TestSupport.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("rita.reset@example.com", "secret123"));
        FirebaseAuth.getInstance().signOut();
        ResetPasswordActivity reset = resetFromEmailLogin();
        reset.binding.edtEmailAddress.setText("rita.reset@example.com");
        reset.binding.txtSubmit.performClick();
        // The screen only finishes after the reset request succeeds, so the looper runs until
        // then.
        TestSupport.idleUntil(reset::isFinishing);
        assertEquals("Password reset link sent to your register email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badOrUnknownAddressKeepsScreenOpen() {
        ResetPasswordActivity reset = resetFromEmailLogin();
        // This address fails the screen's format check, so its error shows before any request is
        // sent.
        reset.binding.edtEmailAddress.setText("rita.reset");
        reset.binding.txtSubmit.performClick();
        assertEquals(View.VISIBLE, reset.binding.llEmailError.getVisibility());

        // A well-formed address with no account passes the format check but is refused by the
        // sign-in service.
        reset.binding.edtEmailAddress.setText("nobody.here@example.com");
        reset.binding.txtSubmit.performClick();
        // The progress dialog closing marks the service's answer.
        TestSupport.idleUntil(() -> !reset.pd.isShowing());
        // The format error is hidden again because this address is well formed.
        assertEquals(View.GONE, reset.binding.llEmailError.getVisibility());
        // No toast at all: an unknown address is refused without telling the user.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
    }

    private static ResetPasswordActivity resetFromEmailLogin() {
        // Reached through the e-mail sign-in screen's forgot-password link, as a user would reach
        // it.
        EmailLoginActivity login = EmailLoginActivityTest.emailLogin();
        login.binding.txtForgotPass.performClick();
        Intent intent = TestSupport.nextStarted(login);
        assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }
}
