// Stand-in for Firestore's Query (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** A query (the core query) of the Firestore instance firestore. */
public final class Query {
    public final core.Query query;
    public final FirebaseFirestore firestore;

    public Query(core.Query query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /** Computes the aggregate fields over the query's documents on the server; the task gives the values by alias. */
    public Task aggregate(List fields) {
        return firestore.client.runAggregateQuery(query, fields);
    }
}
