// Stand-in for ML Kit's internal zbkf function interface (not served by any registry here): only what this app calls.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface zbkf {
    Object zba(Object value);
}
