/*
 * Plain stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth, not served here).
 * Carries the user's ID token, which the app sends to its backend as the bearer token.
 */
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
