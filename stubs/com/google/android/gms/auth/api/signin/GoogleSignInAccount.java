/*
 * Plain stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In,
 * play-services-auth, not served here). The account a sign-in returns; getIdToken is what the
 * app hands to GoogleAuthProvider, and it is null unless the options asked for an ID token.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String email;
    private final String displayName;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}
