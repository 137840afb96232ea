package protos;

import com.google.protobuf.GeneratedMessageLite;

/** A reference to a document field by its path. */
public final class FieldReferenceProto extends GeneratedMessageLite {
    public String fieldPath = "";

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new FieldReferenceProto());
    }

    public static void setFieldPath(FieldReferenceProto message, String value) {
        message.fieldPath = value;
    }
}
