package protos;

import com.google.protobuf.GeneratedMessageLite;

/** The average aggregation over one field. */
public final class AverageProto extends GeneratedMessageLite {
    public FieldReferenceProto field;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AverageProto());
    }

    public static void setField(AverageProto message, FieldReferenceProto value) {
        message.field = value;
    }
}
