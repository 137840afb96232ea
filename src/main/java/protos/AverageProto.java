package protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.L_2;

/** The average aggregation over one field. */
public final class AverageProto extends GeneratedMessageLite {
    public FieldReferenceProto field;

    public static L_2 newBuilder() {
        return new L_2(new AverageProto());
    }

    public static void setField(AverageProto message, FieldReferenceProto value) {
        message.field = value;
    }
}
