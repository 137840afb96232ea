package protos;

import methods.RpcMethod;

/** Method descriptors of the Firestore service, built on first use. */
public final class FirestoreMethods {
    public static volatile RpcMethod runAggregationQuery;
}
