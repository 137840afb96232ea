package K1;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;

/** Wraps a text recognizer's options. */
public class TextRecognitionWrapper {
    public final zzvb options;

    public TextRecognitionWrapper(zzvb options) {
        this.options = options;
    }
}
