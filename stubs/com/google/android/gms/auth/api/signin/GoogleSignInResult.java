// Stand-in for Google Sign-In's GoogleSignInResult (com.google.android.gms:play-services-auth), not
// used from Maven here: the account chosen, or null when none was.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
