// Stand-in for CameraX's DefaultSurfaceProcessor (a GPU renderer; CameraX is not served here): only what this app calls.
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

/** Sets nothing up on a GPU: it keeps the renderer's settings and reports the renderer ready. */
public class DefaultSurfaceProcessor {
    public DynamicRange dynamicRange;
    public Map shaderOverrides;

    public static void d(DefaultSurfaceProcessor processor, DynamicRange dynamicRange, Map shaderOverrides, CallbackToFutureAdapter.Completer completer) {
        processor.dynamicRange = dynamicRange;
        processor.shaderOverrides = shaderOverrides;
        completer.set(null);
    }
}
