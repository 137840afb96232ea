// Stand-in for Firestore's AggregateField and its count, sum and average fields (not served by any registry here): only what this app calls.
package com.google.firebase.firestore;

/** An aggregation over the field at fieldPath, known to the caller by alias (the operator, then _ and the path if any). */
public abstract class AggregateField {
    public final String fieldPath;
    public final String alias;

    protected AggregateField(String fieldPath, String operator) {
        this.fieldPath = fieldPath;
        this.alias = fieldPath.isEmpty() ? operator : operator + "_" + fieldPath;
    }

    public String getFieldPath() {
        return fieldPath;
    }

    /** Counts the documents, under alias count. */
    public static final class CountAggregateField extends AggregateField {
        public CountAggregateField() {
            super("", "count");
        }
    }

    /** Sums the numeric values of a field, under alias sum_PATH. */
    public static final class SumAggregateField extends AggregateField {
        public SumAggregateField(String fieldPath) {
            super(fieldPath, "sum");
        }
    }

    /** Averages the numeric values of a field, under alias average_PATH. */
    public static final class AverageAggregateField extends AggregateField {
        public AverageAggregateField(String fieldPath) {
            super(fieldPath, "average");
        }
    }
}
