// Stand-in for Firestore's FirebaseFirestoreException (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

/** A Firestore failure with its status code. */
public class FirebaseFirestoreException extends Exception {
    public final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public enum Code {
        UNAVAILABLE
    }
}
