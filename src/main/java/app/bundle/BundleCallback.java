/*
 * Callback that receives an Android Bundle through its single handle method.
 */
package app.bundle;

import android.os.Bundle;

public interface BundleCallback {
    void handle(Bundle bundle);
}
