// Stand-in for Google Sign-In's GoogleSignInApi (com.google.android.gms:play-services-auth), not
// used from Maven here: gives the intent of the account picker and reads the account it chose.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
