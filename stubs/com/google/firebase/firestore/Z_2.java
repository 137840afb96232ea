// Stand-in for Firestore's QuerySnapshot (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

/** The result of a query of Firestore instance c, as the view snapshot b. */
public final class Z_2 {
    public final core.ViewSnapshot b;
    public final FirebaseFirestore c;

    public Z_2(core.ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.b = snapshot;
        this.c = firestore;
    }
}
