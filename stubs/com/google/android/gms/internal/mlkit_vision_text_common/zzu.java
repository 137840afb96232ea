// Stand-in for ML Kit's internal zzu function interface (not served by any registry here): only what this app calls.
package com.google.android.gms.internal.mlkit_vision_text_common;

public interface zzu {
    Object zza(Object value);
}
