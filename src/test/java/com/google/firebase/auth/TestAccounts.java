/*
 * Test code alone resets the sign-in stand-in: it empties the account store, signs out and puts
 * back the demo account, so a test starts from the state a fresh process has. delete removes one
 * account, so its user's next token fetch fails.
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

    public static void delete(String email) {
        synchronized (FirebaseAuth.class) {
            FirebaseAuth.accounts.remove(FirebaseAuth.key(email));
        }
    }
}
