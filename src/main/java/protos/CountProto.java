package protos;

import com.google.protobuf.GeneratedMessageLite;

/** The count aggregation; it has no fields. */
public final class CountProto extends GeneratedMessageLite {
    private static final CountProto DEFAULT = new CountProto();

    public static CountProto getDefaultInstance() {
        return DEFAULT;
    }
}
