// Stand-in for FlutterFire's generated Firestore messages (Flutter is not served by any registry here): only what this app calls.
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.DocumentSnapshot.ServerTimestampBehavior;

public final class GeneratedAndroidFirebaseFirestore {
    public static final class FirestorePigeonFirebaseApp {
        public final String appName;

        public FirestorePigeonFirebaseApp(String appName) {
            this.appName = appName;
        }
    }

    public static final class PigeonGetOptions {
        public final ServerTimestampBehavior serverTimestampBehavior;

        public PigeonGetOptions(ServerTimestampBehavior serverTimestampBehavior) {
            this.serverTimestampBehavior = serverTimestampBehavior;
        }
    }

    /** Where aggregations are computed: only on the server. */
    public enum AggregateSource {
        SERVER
    }

    /** The answer to the Dart side. */
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }
}
