/*
 * Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In,
 * play-services-auth, not served here). There is one local Google account,
 * LOCAL_ACCOUNT_EMAIL / LOCAL_ACCOUNT_NAME. getClient makes a client whose sign-in Intent holds
 * it; getSignedInAccountFromIntent turns such an Intent, given back as result data, into a
 * completed Task with the account, and anything else (no data, as when the user backs out) into a
 * failed Task whose exception is the real ApiException with status 12501 (sign-in cancelled).
 * The ID token is "local-google-id-token:" + base64url(e-mail) + ":" + base64url(name), the form
 * the FirebaseAuth stand-in's signInWithCredential reads.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class GoogleSignIn {

    /** The one local Google account. */
    public static final String LOCAL_ACCOUNT_EMAIL = "google.user@local.test";
    public static final String LOCAL_ACCOUNT_NAME = "Local Google User";

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.LOCAL_SIGN_IN";
    static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL";
    static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.DISPLAY_NAME";
    static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.ID_TOKEN";

    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !ACTION_SIGN_IN.equals(data.getAction()) || data.getStringExtra(EXTRA_EMAIL) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_ID_TOKEN)));
    }

    static String idTokenFor(String email, String name) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return "local-google-id-token:"
                + encoder.encodeToString(email.getBytes(StandardCharsets.UTF_8)) + ":"
                + encoder.encodeToString(name.getBytes(StandardCharsets.UTF_8));
    }
}
