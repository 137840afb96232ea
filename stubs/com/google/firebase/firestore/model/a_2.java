// Stand-in for Firestore's model document (not served by any registry here): only what this app calls.
package com.google.firebase.firestore.model;

import java.util.Map;

import documents.DocumentId;

/** A document: its key (a) and its fields (b). */
public final class a_2 {
    public final DocumentId a;
    public final Map<String, Object> b;

    public a_2(DocumentId key, Map<String, Object> data) {
        this.a = key;
        this.b = data;
    }
}
