// Stand-in for Firestore's AggregateField (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

/** An aggregation over the field at path b, known to the caller by alias c (the operator, then _ and the path if any). */
public abstract class d_2 {
    public final String b;
    public final String c;

    protected d_2(String fieldPath, String operator) {
        this.b = fieldPath;
        this.c = fieldPath.isEmpty() ? operator : operator + "_" + fieldPath;
    }

    public String a() {
        return b;
    }
}
