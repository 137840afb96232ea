package protos;

import io.grpc.MethodDescriptor;

/** Method descriptors of the Firestore service, built on first use. */
public final class FirestoreMethods {
    public static volatile MethodDescriptor runAggregationQuery;
}
