package com.app.util;

/** Position state that the hidden string look-ups step through. */
public final class IndexHolder {
    public int index;
}
