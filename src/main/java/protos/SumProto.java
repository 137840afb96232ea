package protos;

import com.google.protobuf.GeneratedMessageLite;

/** The sum aggregation over one field. */
public final class SumProto extends GeneratedMessageLite {
    public FieldReferenceProto field;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new SumProto());
    }

    public static void setField(SumProto message, FieldReferenceProto value) {
        message.field = value;
    }
}
