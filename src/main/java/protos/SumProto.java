package protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.L_2;

/** The sum aggregation over one field. */
public final class SumProto extends GeneratedMessageLite {
    public FieldReferenceProto field;

    public static L_2 newBuilder() {
        return new L_2(new SumProto());
    }

    public static void setField(SumProto message, FieldReferenceProto value) {
        message.field = value;
    }
}
