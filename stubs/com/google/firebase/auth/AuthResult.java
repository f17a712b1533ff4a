// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth), which is
// not served here: the result of a sign-in or account creation by the FirebaseAuth stand-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
