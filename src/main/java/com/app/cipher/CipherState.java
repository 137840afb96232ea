package com.app.cipher;

/** Cursor state of a hidden string look-up: position and current key char. */
public final class CipherState {
    public int index;
    public char keyChar;
}
