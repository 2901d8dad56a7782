/*
 * Test code alone resets the sign-in stand-in: it empties the account store, signs out and puts
 * back the demo account, so a test starts from the state a fresh process has.
 */
package com.google.firebase.auth;

public final class TestAccounts {

    private TestAccounts() {
    }

    public static void reset() {
        synchronized (FirebaseAuth.class) {
            FirebaseAuth.accounts.clear();
            FirebaseAuth.current = null;
            FirebaseAuth.seed();
        }
    }
}
