package protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.L_2;

/** A reference to a document field by its path. */
public final class FieldReferenceProto extends GeneratedMessageLite {
    public String fieldPath = "";

    public static L_2 newBuilder() {
        return new L_2(new FieldReferenceProto());
    }

    public static void setFieldPath(FieldReferenceProto message, String value) {
        message.fieldPath = value;
    }
}
