package support;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class IoSupport {
    /** Closes the given stream, if any, logging instead of throwing when closing fails. */
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
