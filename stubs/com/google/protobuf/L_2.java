// Stand-in for protobuf-lite's message builder (protobuf is not served here in the form this app calls): only what this app calls.
package com.google.protobuf;

/** Builds a message in place (b); c() must be called before each change, a() gives the message. */
public final class L_2 {
    public GeneratedMessageLite b;
    private boolean built;

    public L_2(GeneratedMessageLite instance) {
        this.b = instance;
    }

    /** Copies the message before it is changed again after a(), so a built message never changes. */
    public void c() {
        if (built) {
            b = b.copy();
            built = false;
        }
    }

    public GeneratedMessageLite a() {
        built = true;
        return b;
    }
}
