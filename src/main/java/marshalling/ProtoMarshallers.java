package marshalling;

import com.google.protobuf.C_2;

public final class ProtoMarshallers {
    /** The extension registry messages are parsed with. */
    public static final C_2 registry = new C_2();
}
