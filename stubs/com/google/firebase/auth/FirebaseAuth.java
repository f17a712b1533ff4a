// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth), which is
// not served here. It keeps the accounts created in this run in memory (email -> password, and
// Google accounts, which have none) and answers with real play-services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> uids = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String stored = passwords.get(email);
        if (stored == null) {
            // Fails with a plain Exception, where Firebase fails with a FirebaseAuthException
            // subclass, so checks on the failure's type never match here.
            source.setException(new Exception("No account exists for this email."));
        } else if (!stored.equals(password)) {
            source.setException(new Exception("The password is not correct."));
        } else {
            source.setResult(signIn(email));
        }
        return source.getTask();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (uids.containsKey(email)) {
            source.setException(new Exception("An account already exists for this email."));
        } else {
            passwords.put(email, password);
            uids.put(email, "uid" + (uids.size() + 1));
            source.setResult(signIn(email));
        }
        return source.getTask();
    }

    /** Signs in with a Google credential; as Firebase does, the account is created on its first sign-in. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (!uids.containsKey(credential.idToken)) {
            uids.put(credential.idToken, "uid" + (uids.size() + 1));
        }
        source.setResult(signIn(credential.idToken));
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private AuthResult signIn(String email) {
        // For a Google sign-in the key given is the ID token itself, so getEmail returns the
        // token, unlike Firebase, which gives the account's email.
        final FirebaseUser user = new FirebaseUser(uids.get(email), email);
        currentUser = user;
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }
}
