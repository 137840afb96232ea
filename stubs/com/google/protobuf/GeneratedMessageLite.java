// Stand-in for protobuf-lite's GeneratedMessageLite and its Builder (protobuf is not served here in the form this app calls): only what this app calls.
package com.google.protobuf;

/** Base of the app's messages; a builder copies its message before changing one it has already built. */
public abstract class GeneratedMessageLite implements Cloneable {
    public final GeneratedMessageLite copy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds a message in place (instance); copyOnWrite() must be called before each change, build() gives the message. */
    public static final class Builder {
        public GeneratedMessageLite instance;
        private boolean built;

        public Builder(GeneratedMessageLite instance) {
            this.instance = instance;
        }

        /** Copies the message before it is changed again after build(), so a built message never changes. */
        public void copyOnWrite() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        public GeneratedMessageLite build() {
            built = true;
            return instance;
        }
    }
}
