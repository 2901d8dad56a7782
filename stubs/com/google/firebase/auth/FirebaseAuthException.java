/*
 * Plain stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth, not served
 * here). The exception a failed Task of the auth stand-in carries: an error code such as
 * ERROR_WRONG_PASSWORD and a message meant for the user.
 */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
