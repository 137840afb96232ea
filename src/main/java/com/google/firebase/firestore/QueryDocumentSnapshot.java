package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Document snapshot produced by a query; its data is asserted to be non-null. */
public final class QueryDocumentSnapshot extends p_2 {
    @Override
    public final HashMap a(DocumentSnapshot$ServerTimestampBehavior serverTimestampBehavior) {
        // A null behavior is rejected before the data is built.
        Objects.requireNonNull(serverTimestampBehavior, "Provided serverTimestampBehavior value must not be null.");
        HashMap data = super.a(serverTimestampBehavior);
        // A query result always has a document, so null data fails the hard assertion instead of
        // being returned.
        checks.Assertions.hardAssert(data != null, "Data in a QueryDocumentSnapshot should be non-null");
        return data;
    }

    @Override
    public final Map b() {
        // Uses the DEFAULT server timestamp behavior.
        HashMap data = a(DocumentSnapshot$ServerTimestampBehavior.DEFAULT);
        checks.Assertions.hardAssert(data != null, "Data in a QueryDocumentSnapshot should be non-null");
        return data;
    }

    public QueryDocumentSnapshot(FirebaseFirestore firestore, documents.DocumentId key, com.google.firebase.firestore.model.a_2 document, boolean fromCache, boolean hasPendingWrites) {
        super(firestore, key, document, fromCache, hasPendingWrites);
    }
}
