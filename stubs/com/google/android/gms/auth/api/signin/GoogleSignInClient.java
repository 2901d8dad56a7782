/*
 * Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In,
 * play-services-auth, not served here). getSignInIntent gives an Intent that already holds the
 * one local Google account (see GoogleSignIn); no screen answers it, and the activity is meant to
 * be given that same Intent back as its result data, which GoogleSignIn.getSignedInAccountFromIntent
 * reads.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.putExtra(GoogleSignIn.EXTRA_EMAIL, GoogleSignIn.LOCAL_ACCOUNT_EMAIL);
        intent.putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, GoogleSignIn.LOCAL_ACCOUNT_NAME);
        if (options.serverClientId != null) {
            intent.putExtra(GoogleSignIn.EXTRA_ID_TOKEN,
                    GoogleSignIn.idTokenFor(GoogleSignIn.LOCAL_ACCOUNT_EMAIL, GoogleSignIn.LOCAL_ACCOUNT_NAME));
        }
        return intent;
    }
}
