// Stand-in for Firestore's DocumentSnapshot (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.firestore.model.Document;

import documents.DocumentId;

/** A read of the document at key; document is null when none exists there. */
public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final DocumentId key;
    public final Document document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentId key, Document document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    /** A copy of the document's fields, or null when there is no document (no field holds a server timestamp here). */
    public HashMap getData(ServerTimestampBehavior serverTimestampBehavior) {
        return document == null ? null : new HashMap<>(document.data);
    }

    public Map getData() {
        return getData(ServerTimestampBehavior.DEFAULT);
    }

    public enum ServerTimestampBehavior {
        DEFAULT
    }
}
