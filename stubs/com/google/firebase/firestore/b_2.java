// Stand-in for Firestore's AggregateField.CountAggregateField (not served by any registry here).
package com.google.firebase.firestore;

/** Counts the documents, under alias count. */
public final class b_2 extends d_2 {
    public b_2() {
        super("", "count");
    }
}
