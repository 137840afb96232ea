// Stand-in for the protection library's string cursor (not served by any registry here): only its state.
package com.shield.strings;

public final class DecodeState {
    public int index;
    public char current;
    public int rotation;
}
