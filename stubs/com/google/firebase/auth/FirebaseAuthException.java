/*
 * Plain stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth, not served
 * here). The exception a failed Task of the auth stand-in carries, made with an error code such as
 * ERROR_WRONG_PASSWORD and a message meant for the user; the app reads only the message, so the
 * code is not kept.
 */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}
