/*
 * The sign-in screen: Google sign-in (the sign-in intent for result 1001, its result handed back)
 * stores the account in preferences and routes a new user to the language choice; a cancelled
 * Google sign-in stores nothing; the terms checkbox gates e-mail sign-up and Google sign-in; and
 * after sign-in the routing skips the steps the preferences already hold. A Google tap offline
 * waits for the network, each time it happens.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;

/**
 * Robolectric runs every test on a simulated Android main looper, so clicks, activity starts and
 * results are handled in-process and read back through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The application context gives the same preference store the activities write to, so every
     * assertion on stored values reads through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the state these two calls set up rather
        // than from what an earlier test left behind.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void googleSignInStoresAccountAndGoesToLanguageChoice() {
        // Built the way the launcher reaches it, so the screen gets the intent the splash screen
        // starts rather than a bare one.
        LoginActivity login = loginFromSplash();
        Intent next = signInWithGoogle(login);
        // No language preference is set in this test, so a fresh sign-in must land on the language
        // choice.
        assertEquals(PrimaryLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen finishes itself after routing, so Back does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("true", MyPreference.getPreferenceValue(context, "isLogin"));
        assertEquals("google", MyPreference.getPreferenceValue(context, "type"));
        assertEquals(GoogleSignIn.LOCAL_ACCOUNT_EMAIL, MyPreference.getPreferenceValue(context, "email"));
        assertEquals(GoogleSignIn.LOCAL_ACCOUNT_NAME, MyPreference.getPreferenceValue(context, "name"));
        // getResult is read directly, which only works because the token task is already complete;
        // the stored token must equal the signed-in user's current one.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken(),
                MyPreference.getPreferenceValue(context, "token"));
    }

    @Test
    public void cancelledGoogleSignInStoresNothing() {
        LoginActivity login = loginFromSplash();
        login.binding.llGoogle.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // A cancel arrives with no data intent at all, the case the screen must survive without
        // storing anything.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // The failure toast is raised asynchronously, so the looper is idled until one exists
        // before its text is checked.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Sign in Failed"));
        assertNull(MyPreference.getPreferenceValue(context, "isLogin"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void termsCheckboxGatesEmailSignUpAndGoogle() {
        LoginActivity login = loginFromSplash();
        // The terms box starts ticked on this screen: the first tap clears it, as the blocked
        // clicks and the dimmed button just after show, and the second tap sets it again.
        login.binding.llIAM.performClick();
        login.binding.llEmail.performClick();
        login.binding.llGoogle.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        // 0.5 is the dimmed alpha of the blocked e-mail button; a delta of zero demands that exact
        // value.
        assertEquals(0.5f, login.binding.llEmail.getAlpha(), 0f);

        login.binding.llIAM.performClick();
        login.binding.llEmail.performClick();
        assertEquals(SignupActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void signInSkipsTheOnboardingStepsAlreadyDone() {
        // Only the language step is marked done, so routing should skip it and stop at the
        // interests step.
        MyPreference.setPreferenceValue(context, "isLanguageSelect", "en");
        Intent next = signInWithGoogle(loginFromSplash());
        assertEquals(InterestedTopicActivity.class.getName(), next.getComponent().getClassName());

        MyPreference.setPreferenceValue(context, "isInterestSelect", "true");
        // A second login screen is built for the same test; preferences persist between the two,
        // so now both steps are skipped.
        next = signInWithGoogle(loginFromSplash());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is told through this extra that topics were already chosen.
        assertTrue(next.getBooleanExtra("SELECT_TOPICS", false));
    }

    @Test
    public void secondOfflineGoogleTapWaitsForTheNetworkAgain() {
        LoginActivity login = loginFromSplash();
        // network returns the network info in place before it is replaced, kept here so the tap
        // can be followed by a return to a working network.
        NetworkInfo net = EmailLoginActivityTest.network(null);
        // Two rounds, because the second offline tap must also wait for the network, not only the
        // first.
        for (int i = 0; i < 2; i++) {
            EmailLoginActivityTest.network(null);
            login.binding.llGoogle.performClick();
            EmailLoginActivityTest.network(net);
            // A one-element array lets the lambda store the request it finds, since captured
            // locals must be effectively final.
            ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
            // The loop ends only once the sign-in intent with request code 1001 has been started,
            // that is, once the tap went through after the network returned.
            TestSupport.idleUntil(() -> (request[0] = shadowOf(login).getNextStartedActivityForResult()) != null
                    && request[0].requestCode == 1001);
        }
    }

    /** The sign-in screen as the launcher opens it for a signed-out user. */
    static LoginActivity loginFromSplash() {
        // With nobody signed in the splash screen starts the sign-in screen; that started intent
        // is what the login screen is built with.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(LoginActivity.class, TestSupport.nextStarted(splash)).setup().get();
    }

    /** Taps Google, hands the sign-in intent back as its result and returns the screen started next. */
    private static Intent signInWithGoogle(LoginActivity login) {
        login.binding.llGoogle.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        // The request intent itself is handed back as the result data, standing in as the sign-in
        // reply the screen reads with RESULT_OK.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
        // Whatever screen the routing chose is returned for the caller to check.
        return TestSupport.nextStarted(login);
    }
}
