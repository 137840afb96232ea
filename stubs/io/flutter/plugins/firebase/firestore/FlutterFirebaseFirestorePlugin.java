// Stand-in for FlutterFire's FlutterFirebaseFirestorePlugin (Flutter is not served by any registry here): only what this app calls.
package io.flutter.plugins.firebase.firestore;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;

import java.util.List;
import java.util.concurrent.ExecutionException;

/** Background jobs of the plugin: they wait for Firestore, so they must run off the main thread. */
public final class FlutterFirebaseFirestorePlugin {
    /** Answers the fields of the document at path (null when there is none), or the failure. */
    public static void Q(GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app, String path, GeneratedAndroidFirebaseFirestore.Result result, GeneratedAndroidFirebaseFirestore.PigeonGetOptions options) {
        try {
            DocumentSnapshot snapshot = (DocumentSnapshot) Tasks.await(FirebaseFirestore.getInstance(FirebaseApp.getInstance(app.appName)).get(path));
            result.success(snapshot.getData(options.serverTimestampBehavior));
        } catch (Exception e) {
            result.error(e instanceof ExecutionException ? e.getCause() : e);
        }
    }

    /** Answers the values of the aggregate fields by alias, computed on the server (the only source), or the failure. */
    public static void M(Query query, GeneratedAndroidFirebaseFirestore.AggregateSource source, List fields, GeneratedAndroidFirebaseFirestore.Result result) {
        try {
            result.success(Tasks.await(query.aggregate(fields)));
        } catch (Exception e) {
            result.error(e instanceof ExecutionException ? e.getCause() : e);
        }
    }
}
