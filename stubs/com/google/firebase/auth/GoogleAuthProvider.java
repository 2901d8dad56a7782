/*
 * Plain stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth, not served
 * here). Wraps the ID token of a Google sign-in (from the GoogleSignIn stand-in) as a credential;
 * the access token is not used.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, null, null, idToken);
    }
}
