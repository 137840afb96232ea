package recognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

/** Holds a recognition result until it is read back. */
public class ResultWrapper implements ResultHolder {
    public final zzuz result;

    public ResultWrapper(zzuz result) {
        this.result = result;
    }

    @Override
    public Object getResult() {
        return result;
    }
}
