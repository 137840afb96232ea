// Stand-in for a null-check helper shipped under slf4j's helpers package (not part of slf4j-api): only what this app calls.
package org.slf4j.helpers;

public final class c_2 {
    /** Throws NullPointerException with the message when value is null. */
    public static void e(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
