/*
 * Narrows DocumentSnapshot for query results: both getData overloads return the superclass map,
 * but a hard assertion fails if that map is null. A null behavior is rejected before any lookup
 * takes place.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import checks.Assertions;
import documents.DocumentId;

/** Document snapshot produced by a query; its data is asserted to be non-null. */
public final class QueryDocumentSnapshot extends DocumentSnapshot {
    @Override
    public final HashMap getData(ServerTimestampBehavior serverTimestampBehavior) {
        // A null argument throws NullPointerException with this message before the superclass is
        // called.
        Objects.requireNonNull(serverTimestampBehavior, "Provided serverTimestampBehavior value must not be null.");
        HashMap data = super.getData(serverTimestampBehavior);
        Assertions.hardAssert(data != null, "Data in a QueryDocumentSnapshot should be non-null");
        return data;
    }

    @Override
    public final Map getData() {
        // Uses DEFAULT server timestamp handling, and the same assertion already runs inside the
        // overload it calls.
        HashMap data = getData(ServerTimestampBehavior.DEFAULT);
        Assertions.hardAssert(data != null, "Data in a QueryDocumentSnapshot should be non-null");
        return data;
    }

    /**
     * All arguments pass straight through; fromCache and hasPendingWrites come from the creator,
     * such as QuerySnapshotIterator.
     */
    public QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentId key, Document document, boolean fromCache, boolean hasPendingWrites) {
        super(firestore, key, document, fromCache, hasPendingWrites);
    }
}
