// Stand-in for CameraX's DynamicRange (CameraX is not served here): only what this app calls.
package androidx.camera.core;

public final class DynamicRange {
    /** Standard dynamic range. */
    public static final DynamicRange SDR = new DynamicRange();
}
