// Stand-in for Firestore's QuerySnapshot (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

/** The result of a query of Firestore instance firestore, as the view snapshot. */
public final class QuerySnapshot {
    public final core.ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(core.ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
