// Stand-in for FlutterFire's FlutterFirebaseCorePlugin (Flutter plugins are not served here): only what this app calls.
package io.flutter.plugins.firebase.core;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class FlutterFirebaseCorePlugin {
    private final Context applicationContext;

    public FlutterFirebaseCorePlugin(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Initialises the named app from the Dart side's options and completes the source with it, or with the failure. */
    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String appName, TaskCompletionSource taskCompletionSource) {
        try {
            FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
                    .setApiKey(options.getApiKey())
                    .setApplicationId(options.getAppId())
                    .setProjectId(options.getProjectId())
                    .build();
            taskCompletionSource.setResult(FirebaseApp.initializeApp(plugin.applicationContext, firebaseOptions, appName));
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }
}
