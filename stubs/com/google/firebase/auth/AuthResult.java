/*
 * Plain stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, not served here). The
 * result of a sign-in or account creation: the user now signed in.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
