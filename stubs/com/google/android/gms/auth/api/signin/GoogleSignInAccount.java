// Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms:play-services-auth), not
// used from Maven here. No Google server issues a token here: the ID token that this account hands
// to Firebase is its email, which the FirebaseAuth stand-in signs in with.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getIdToken() {
        return email;
    }
}
