package marshalling;

import com.google.protobuf.GeneratedMessageLite;

/** Marshals messages of the prototype's type. */
public final class ProtoMarshaller {
    public final GeneratedMessageLite prototype;

    public ProtoMarshaller(GeneratedMessageLite prototype) {
        this.prototype = prototype;
    }
}
