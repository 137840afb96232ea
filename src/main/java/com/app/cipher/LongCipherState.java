package com.app.cipher;

/** Cursor state of a hidden look-up over longs: its key and position. */
public final class LongCipherState {
    public int key;
    public int index;
}
