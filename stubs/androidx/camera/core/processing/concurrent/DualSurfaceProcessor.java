// Stand-in for CameraX's DualSurfaceProcessor (a GPU renderer; CameraX is not served here): only what this app calls.
package androidx.camera.core.processing.concurrent;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

/** Sets nothing up on a GPU: it keeps the dual renderer's settings and reports the renderer ready. */
public class DualSurfaceProcessor {
    public DynamicRange dynamicRange;
    public Map shaderOverrides;

    public static void h(DualSurfaceProcessor processor, DynamicRange dynamicRange, Map shaderOverrides, CallbackToFutureAdapter.Completer completer) {
        processor.dynamicRange = dynamicRange;
        processor.shaderOverrides = shaderOverrides;
        completer.set(null);
    }
}
