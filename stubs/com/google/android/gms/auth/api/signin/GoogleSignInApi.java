// Stand-in for Google Sign-In's GoogleSignInApi (com.google.android.gms:play-services-auth), not
// used from Maven here: gives the intent of the Google account picker (null: none here).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient client);
}
