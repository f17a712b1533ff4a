// Stand-in for Google Sign-In's Auth entry point (com.google.android.gms:play-services-auth), not
// used from Maven here. Its sign-in API offers no Google account on this device.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            // No Google account can be chosen here, so there is no account picker to start.
            return null;
        }
    };

    private Auth() {
    }
}
