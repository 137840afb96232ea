// Stand-in for protobuf-lite's GeneratedMessageLite (protobuf is not served here in the form this app calls): only what this app calls.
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
}
