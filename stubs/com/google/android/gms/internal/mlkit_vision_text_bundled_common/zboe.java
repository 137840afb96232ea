// Stand-in for ML Kit's internal zboe value holder (not served by any registry here): only what this app calls.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class zboe {
    private final Object value;

    public zboe(Object value) {
        this.value = value;
    }

    public Object zba() {
        return value;
    }
}
