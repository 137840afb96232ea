// Stand-in for Firebase Auth's FirebaseAuth (not served by any registry here): only what this app calls.
package com.google.firebase.auth;

public class FirebaseAuth {
    /** The app this sign-in service belongs to. */
    public final Object a;

    public FirebaseAuth(Object app) {
        a = app;
    }
}
