// Stand-in for Firestore's DocumentSnapshot (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

import documents.DocumentId;

/** A read of the document at key; document is null when none exists there. */
public class p_2 {
    public final FirebaseFirestore firestore;
    public final DocumentId key;
    public final com.google.firebase.firestore.model.a_2 document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public p_2(FirebaseFirestore firestore, DocumentId key, com.google.firebase.firestore.model.a_2 document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    /** A copy of the document's fields, or null when there is no document (no field holds a server timestamp here). */
    public HashMap a(DocumentSnapshot$ServerTimestampBehavior serverTimestampBehavior) {
        return document == null ? null : new HashMap<>(document.b);
    }

    public Map b() {
        return a(DocumentSnapshot$ServerTimestampBehavior.DEFAULT);
    }
}
