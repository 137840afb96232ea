// Stand-in for Firestore's AggregateField.AverageAggregateField (not served by any registry here).
package com.google.firebase.firestore;

/** Averages the numeric values of a field, under alias average_PATH. */
public final class a_2 extends d_2 {
    public a_2(String fieldPath) {
        super(fieldPath, "average");
    }
}
