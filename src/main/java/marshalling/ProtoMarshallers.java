package marshalling;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoMarshallers {
    /** The extension registry messages are parsed with. */
    public static final ExtensionRegistryLite registry = new ExtensionRegistryLite();
}
