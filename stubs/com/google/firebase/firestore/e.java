// Stand-in for Firestore's Query (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** A query (a) of the Firestore instance b. */
public final class e {
    public final core.Query a;
    public final FirebaseFirestore b;

    public e(core.Query query, FirebaseFirestore firestore) {
        this.a = query;
        this.b = firestore;
    }

    /** Computes the aggregate fields (d_2) over the query's documents on the server; the task gives the values by alias. */
    public Task aggregate(List fields) {
        return b.client.runAggregateQuery(a, fields);
    }
}
