// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth), which is
// not served here: a Google account's ID token for the FirebaseAuth stand-in.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
