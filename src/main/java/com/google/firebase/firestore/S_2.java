/*
 * Holds one mutable, public config.Settings reference in field a, with no logic.
 */
package com.google.firebase.firestore;

public final class S_2 {
    public config.Settings a;
}
