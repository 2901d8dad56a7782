/*
 * Start-up routing: the launcher sends a fresh install and a signed-out user to sign-in, and a
 * returning user with a language and interests to the main screen.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alvovel.TestSupport;
import app.alvovel.global.MyPreference;

/**
 * Runs under Robolectric so SplashActivity can be built and driven through its lifecycle in the
 * JVM; each test checks only which screen the splash starts first.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * JUnit calls this before every test, so each test begins from these two calls and not from
     * what an earlier test left.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void freshInstallGoesToSignIn() {
        // No signedInUser call here, so the route depends only on the state setUp leaves; the
        // first started intent must name LoginActivity.
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void returningUserGoesToMainScreen() {
        // Each test uses its own address, so one test's account does not carry into another's.
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "ada@example.com");
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void signedOutUserGoesToSignIn() {
        TestSupport.signedInUser(RuntimeEnvironment.getApplication(), "bob@example.com");
        // What the account screen's logout leaves behind.
        FirebaseAuth.getInstance().signOut();
        // The flag is stored as the string "false", not a boolean, and is set after signOut so
        // both signed-out marks are in place before the splash is built.
        MyPreference.setPreferenceValue(RuntimeEnvironment.getApplication(), "isLogin", "false");
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    private Intent routeFromSplash() {
        // setup() runs create, start, post-create, resume and makes the activity visible, so
        // whatever the splash starts during those steps is on record.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The callers read getComponent() on the result, so the splash must start an explicit
        // intent naming a class.
        return TestSupport.nextStarted(splash);
    }
}
