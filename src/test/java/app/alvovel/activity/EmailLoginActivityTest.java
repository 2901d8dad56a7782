/*
 * E-mail sign-in, reached from the sign-in screen's "sign in" link: the right password signs a
 * verified account in (preferences stored, new user routed to the language choice); a bad e-mail,
 * an empty or a wrong password keep the user on the screen with nothing stored; an unverified
 * account is sent to the verification screen with its address. Offline, the sign-in waits for the
 * network, again on a second try, and is dropped when the screen closes first.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;

/**
 * Robolectric runs each test on a simulated Android in the JVM, so activities, preferences and the
 * connectivity service here are the simulated ones, not a device's.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginActivityTest {

    /**
     * The assertions read preferences through the same application the screens run in, so a value
     * stored by a screen is visible here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test: the backend is prepared and all accounts are reset, so no test sees
     * a user, signed in or out, that an earlier test created.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void rightPasswordSignsInAndGoesToLanguageChoice() {
        // The token is fetched right after the account is made, and the test expects the screen to
        // store this same token value.
        String token = account("eli.verified@example.com", true);
        EmailLoginActivity login = emailLogin();
        // The intent the screen started next is what the route check reads. A null here would fail
        // on getComponent rather than on the assertion.
        Intent next = signIn(login, "eli.verified@example.com", "secret123");
        assertEquals(PrimaryLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen finishing means Back from the language choice does not lead back to
        // it.
        assertTrue(login.isFinishing());
        // Preferences hold strings, so the flag is compared as the text "true", not as a boolean.
        assertEquals("true", MyPreference.getPreferenceValue(context, "isLogin"));
        assertEquals("email", MyPreference.getPreferenceValue(context, "type"));
        assertEquals("eli.verified@example.com", MyPreference.getPreferenceValue(context, "email"));
        assertEquals(token, MyPreference.getPreferenceValue(context, "token"));
    }

    /**
     * Three clicks on one screen walk the checks in order: a bad address, then an empty password,
     * then a wrong password. Each click depends on the field state the previous step left.
     */
    @Test
    public void badEmailOrPasswordDoesNotSignIn() {
        account("eli.wrong@example.com", true);
        EmailLoginActivity login = emailLogin();
        // "eli.wrong@" has no domain, so the e-mail error shows. The password is still empty at
        // this point.
        login.binding.edtEmailAddress.setText("eli.wrong@");
        login.binding.txtSignIn.performClick();
        assertEquals(View.VISIBLE, login.binding.llEmailError.getVisibility());

        login.binding.edtEmailAddress.setText("eli.wrong@example.com");
        login.binding.txtSignIn.performClick();
        // With a valid address the e-mail error is hidden again, and the empty password is now
        // what stops the sign-in.
        assertEquals(View.GONE, login.binding.llEmailError.getVisibility());
        assertEquals(View.VISIBLE, login.binding.llPassError.getVisibility());

        login.binding.edtPassword.setText("not-the-password");
        login.binding.txtSignIn.performClick();
        // The failure toast follows an asynchronous sign-in attempt, so the test idles until any
        // toast exists before reading its text.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        // A null isLogin means nothing was stored at all, not just a false flag.
        assertNull(MyPreference.getPreferenceValue(context, "isLogin"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unverifiedAccountGoesToVerification() {
        // Passing false skips sending the verification and the reload, so the account stays
        // unverified.
        account("eli.unverified@example.com", false);
        Intent next = signIn(emailLogin(), "eli.unverified@example.com", "secret123");
        assertEquals(VerifyLinkActivity.class.getName(), next.getComponent().getClassName());
        // The address reaches the verification screen as the "data" extra.
        assertEquals("eli.unverified@example.com", next.getStringExtra("data"));
        assertNull(MyPreference.getPreferenceValue(context, "isLogin"));
        assertNull(MyPreference.getPreferenceValue(context, "token"));
    }

    @Test
    public void secondOfflineSignInWaitsForTheNetworkAgain() {
        account("eli.offline@example.com", true);
        EmailLoginActivity login = emailLogin();
        login.binding.edtEmailAddress.setText("eli.offline@example.com");
        login.binding.edtPassword.setText("not-the-password");
        // Goes offline and keeps the previous network so that it can be restored later.
        NetworkInfo net = network(null);
        login.binding.txtSignIn.performClick();
        // Restoring the network lets the waiting sign-in go ahead. It uses the wrong password, so
        // it ends in the failure toast.
        network(net);
        TestSupport.idleUntil(() -> "Authentication failed.".equals(ShadowToast.getTextOfLatestToast()));

        // Offline again for the second try. The right password only gets through if the screen
        // waits for the network again rather than only the first time.
        network(null);
        login.binding.edtPassword.setText("secret123");
        login.binding.txtSignIn.performClick();
        network(net);
        // The language screen is expected only after the network is back.
        assertEquals(PrimaryLanguageActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void offlineSignInIsDroppedWhenTheScreenCloses() throws InterruptedException {
        account("eli.closed@example.com", true);
        // The controller is kept so the screen's lifecycle can be driven to destroy while the
        // sign-in is still waiting.
        ActivityController<EmailLoginActivity> screen = Robolectric.buildActivity(EmailLoginActivity.class).setup();
        screen.get().binding.edtEmailAddress.setText("eli.closed@example.com");
        screen.get().binding.edtPassword.setText("secret123");
        NetworkInfo net = network(null);
        screen.get().binding.txtSignIn.performClick();
        // The screen is destroyed before the network returns, so the pending sign-in must not run
        // afterwards.
        screen.pause().stop().destroy();
        network(net);
        // Waits 3.5 s of wall-clock time and then idles the main looper, so that work waiting on
        // real time or posted to the looper has had its chance to run before the check.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        // No current user means the dropped sign-in never completed.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** Sets the active network (null: offline) and returns the one before. */
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        // The shadow sets what getActiveNetworkInfo returns. Null makes the app see no active
        // network.
        shadowOf(manager).setActiveNetworkInfo(info);
        return before;
    }

    /** Makes a signed-out account with password secret123 and returns its token. */
    private static String account(String email, boolean verified) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // createUserWithEmailAndPassword also signs the new user in. That is why the current user
        // can be read next and why signOut comes afterwards.
        TestSupport.await(auth.createUserWithEmailAndPassword(email, "secret123"));
        FirebaseUser user = auth.getCurrentUser();
        if (verified) {
            // The verified path relies on the account becoming verified once the verification is
            // sent and the user is reloaded.
            TestSupport.await(user.sendEmailVerification());
            TestSupport.await(user.reload());
        }
        auth.signOut();
        // The token comes from the user object kept before sign-out. Passing true to getIdToken
        // forces a fresh token.
        return TestSupport.await(user.getIdToken(true)).getToken();
    }

    /** The e-mail sign-in screen as the sign-in screen's "sign in" link opens it. */
    static EmailLoginActivity emailLogin() {
        // The screen is reached the way the app reaches it: the splash opens the sign-in screen,
        // and its sign-in link opens this one.
        LoginActivity login = LoginActivityTest.loginFromSplash();
        login.binding.textViewSignIn.performClick();
        Intent intent = TestSupport.nextStarted(login);
        // Asserts that the link targets this screen, so a changed route fails here rather than
        // later.
        assertEquals(EmailLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The link's own intent is used, so any extras it carries reach the screen.
        return Robolectric.buildActivity(EmailLoginActivity.class, intent).setup().get();
    }

    /**
     * Both fields are filled before the click because the click reads them. The method returns the
     * next intent the screen started.
     */
    private static Intent signIn(EmailLoginActivity login, String email, String password) {
        login.binding.edtEmailAddress.setText(email);
        login.binding.edtPassword.setText(password);
        login.binding.txtSignIn.performClick();
        return TestSupport.nextStarted(login);
    }
}
