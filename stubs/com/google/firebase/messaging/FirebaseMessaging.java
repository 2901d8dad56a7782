/*
 * Plain stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging).
 * No push service runs here; getToken answers with one fixed local registration token in a
 * completed Task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult("local-messaging-token");
    }
}
