// Stand-in for Firestore's AggregateField.SumAggregateField (not served by any registry here).
package com.google.firebase.firestore;

/** Sums the numeric values of a field, under alias sum_PATH. */
public final class c_2 extends d_2 {
    public c_2(String fieldPath) {
        super(fieldPath, "sum");
    }
}
