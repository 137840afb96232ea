// Stand-in for Firestore's model document (not served by any registry here): only what this app calls.
package com.google.firebase.firestore.model;

import java.util.Map;

import documents.DocumentId;

/** A document: its key and its fields. */
public final class Document {
    public final DocumentId key;
    public final Map<String, Object> data;

    public Document(DocumentId key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }
}
