/*
 * Plain stand-in for com.google.firebase.FirebaseApp (Firebase core). The app only initialises
 * it; here that makes and keeps one default app object. The auth and messaging stand-ins work
 * whether or not it was initialised.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
