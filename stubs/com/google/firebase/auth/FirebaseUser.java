/*
 * Plain stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served here). A
 * view of one account in the FirebaseAuth stand-in's store:
 *  - getIdToken answers "local-token-" + uid, the same token every time for the same account;
 *    it fails once the account is no longer in the store, as for a deleted account.
 *  - sendEmailVerification "sends" the mail; the next reload counts it as followed, so
 *    isEmailVerified is true from then on.
 *  - updateProfile sets the display name.
 *  - reauthenticate checks the credential against this account; updatePassword needs a sign-in
 *    or reauthentication within the last five minutes and a password of six or more characters.
 * Answers are completed Tasks from the real play-services-tasks package.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth.Account account) {
        this.account = account;
    }

    public String getEmail() {
        synchronized (FirebaseAuth.class) {
            return account.email;
        }
    }

    public String getDisplayName() {
        synchronized (FirebaseAuth.class) {
            return account.displayName;
        }
    }

    public boolean isEmailVerified() {
        synchronized (FirebaseAuth.class) {
            return account.emailVerified;
        }
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        synchronized (FirebaseAuth.class) {
            if (FirebaseAuth.accounts.get(FirebaseAuth.key(account.email)) != account) {
                return FirebaseAuth.fail("ERROR_USER_NOT_FOUND", "This account no longer exists.");
            }
        }
        return Tasks.forResult(new GetTokenResult("local-token-" + account.uid));
    }

    public Task<Void> reload() {
        synchronized (FirebaseAuth.class) {
            if (account.verificationMailSent) {
                account.emailVerified = true;
            }
            return Tasks.forResult(null);
        }
    }

    public Task<Void> sendEmailVerification() {
        synchronized (FirebaseAuth.class) {
            account.verificationMailSent = true;
            return Tasks.forResult(null);
        }
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        synchronized (FirebaseAuth.class) {
            if (request.isDisplayNameSet()) {
                account.displayName = request.getDisplayName();
            }
            return Tasks.forResult(null);
        }
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            if (!FirebaseAuth.matches(account, credential)) {
                if (credential != null && EmailAuthProvider.PROVIDER_ID.equals(credential.provider)
                        && credential.email != null && credential.email.trim().equalsIgnoreCase(account.email)) {
                    return FirebaseAuth.fail("ERROR_WRONG_PASSWORD", "Wrong password.");
                }
                return FirebaseAuth.fail("ERROR_USER_MISMATCH", "The credential belongs to another account.");
            }
            account.lastAuthenticatedAt = System.currentTimeMillis();
            return Tasks.forResult(null);
        }
    }

    public Task<Void> updatePassword(String password) {
        synchronized (FirebaseAuth.class) {
            if (System.currentTimeMillis() - account.lastAuthenticatedAt > FirebaseAuth.RECENT_LOGIN_MS) {
                return FirebaseAuth.fail("ERROR_REQUIRES_RECENT_LOGIN", "Sign in again before changing the password.");
            }
            if (password == null || password.length() < 6) {
                return FirebaseAuth.fail("ERROR_WEAK_PASSWORD", "The password needs at least 6 characters.");
            }
            account.password = password;
            return Tasks.forResult(null);
        }
    }
}
