package B1;

import android.content.Context;

/** Hands out the context it was built with. */
public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
