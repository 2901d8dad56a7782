/*
 * Plain stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served here).
 * What signInWithCredential and reauthenticate take: an e-mail and password (EmailAuthProvider)
 * or a Google ID token (GoogleAuthProvider).
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String email;
    final String password;
    final String idToken;

    AuthCredential(String provider, String email, String password, String idToken) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }
}
