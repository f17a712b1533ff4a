// Stand-in for Google Sign-In's Auth entry point (com.google.android.gms:play-services-auth), not
// used from Maven here. Its sign-in intent is the device's own account picker for Google accounts,
// and the sign-in result is the account that the picker handed back, or no account.
package com.google.android.gms.auth.api;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // Cancelled, or the device has no account: the picker hands back no account name.
            String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            return new GoogleSignInResult(email == null ? null : new GoogleSignInAccount(email));
        }
    };

    private Auth() {
    }
}
