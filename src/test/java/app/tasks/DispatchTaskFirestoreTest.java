/*
 * Drives DispatchTask against an in-process Firestore under Robolectric, covering three kinds.
 * Kind 2 runs aggregations on a core query and completes a task source. Kind 8 reads one document
 * through the plugin layer. Kind 9 aggregates a plugin-level query. Each test seeds its own named
 * app with the same documents. Relayed results reach the test only while the main looper is idled,
 * so every check polls through idleUntil before asserting.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.*;
import core.Query;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore.AggregateSource;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskFirestoreTest {
    /**
     * Receives the plugin result on the worker thread. The fields are volatile because the test
     * thread polls done and then reads the value or error.
     */
    static final class Answer implements GeneratedAndroidFirebaseFirestore.Result<Object> {
        volatile Object value;
        volatile Throwable error;
        volatile boolean done;
        public void success(Object result) { value = result; done = true; }
        public void error(Throwable e) { error = e; done = true; }
    }

    /**
     * Seeds four documents in the store. Two are under users, one is in a subcollection of
     * users/u1 and one is in teams. Tests that aggregate over users must ignore the other two.
     */
    private static FirebaseFirestore firestore(String appName) {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setProjectId("demo").build(), appName);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance(app);
        firestore.backend.documents.put("users/u1", Map.of("age", 30, "score", 1.5));
        firestore.backend.documents.put("users/u2", Map.of("age", 40, "name", "x"));
        firestore.backend.documents.put("users/u1/orders/o1", Map.of("age", 99));
        firestore.backend.documents.put("teams/t1", Map.of("age", 7));
        return firestore;
    }

    /** Lets the main looper run the relays while the work queue finishes. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds, idling the main looper and sleeping 5 ms between checks so
        // posted callbacks can run.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static Task aggregate(FirebaseFirestore firestore, String path, List fields) throws InterruptedException {
        TaskCompletionSource source = new TaskCompletionSource<>();
        // run() is called on the test thread, but the task source completes only after the work
        // queue and the main-looper relays finish, hence the wait.
        new DispatchTask(firestore.client, new Query(path, List.of()), new ArrayList<>(fields), source, 2).run();
        idleUntil(source.getTask()::isComplete);
        return source.getTask();
    }

    @Test
    public void kind2OfflineFailsUnavailable() throws Exception {
        FirebaseFirestore firestore = firestore("k2-offline");
        // With the network disabled, the aggregation fails with code UNAVAILABLE instead of
        // answering from local data.
        firestore.client.remote.state.networkEnabled = false;
        Exception e = aggregate(firestore, "users", List.of(new AggregateField.CountAggregateField())).getException();
        assertEquals(FirebaseFirestoreException.Code.UNAVAILABLE, ((FirebaseFirestoreException) e).code);
    }

    @Test
    public void kind2AnswersByCallerAliasOnce() throws Exception {
        // Five fields produce four keys, because the second count shares the alias "count". The
        // users documents give count 2, sum of age 30 + 40 = 70, average 35.0 and sum of score
        // 1.5, since only u1 has a score.
        Task task = aggregate(firestore("k2-online"), "users",
                List.of(new AggregateField.CountAggregateField(), new AggregateField.SumAggregateField("age"), new AggregateField.AverageAggregateField("age"), new AggregateField.CountAggregateField(), new AggregateField.SumAggregateField("score")));
        assertEquals(Map.of("count", 2L, "sum_age", 70L, "average_age", 35.0, "sum_score", 1.5), task.getResult());
    }

    @Test
    public void kind2NestedCollection() throws Exception {
        // The subcollection path counts only o1, so documents directly under users are not
        // included.
        assertEquals(Map.of("count", 1L), aggregate(firestore("k2-nested"), "users/u1/orders", List.of(new AggregateField.CountAggregateField())).getResult());
    }

    @Test
    public void kind2RejectsUnsupportedAggregation() {
        // An aggregation type the dispatcher doesn't know makes run() throw straight away instead
        // of failing the task.
        ArrayList fields = new ArrayList<>(List.of(new AggregateField.CountAggregateField(), new AggregateField("age", "min") {}));
        DispatchTask task = new DispatchTask(firestore("k2-bad").client, new Query("users", List.of()), fields, new TaskCompletionSource<>(), 2);
        assertEquals("Unsupported aggregation", assertThrows(RuntimeException.class, task::run).getMessage());
    }

    @Test
    public void kind8ReadsDocument() throws Exception {
        firestore("k8");
        Answer answer = new Answer();
        // The plugin app name matches the FirebaseApp seeded as "k8", which is how the read finds
        // the same store. It runs on its own thread while the test idles the main looper.
        new Thread(new DispatchTask(8, new GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp("k8"), "users/u2", answer,
                new GeneratedAndroidFirebaseFirestore.PigeonGetOptions(DocumentSnapshot.ServerTimestampBehavior.DEFAULT))).start();
        idleUntil(() -> answer.done);
        assertEquals(Map.of("age", 40, "name", "x"), answer.value);
    }

    @Test
    public void kind9AggregatesThroughPlugin() throws Exception {
        com.google.firebase.firestore.Query query = new com.google.firebase.firestore.Query(new Query("users", List.of()), firestore("k9"));
        Answer answer = new Answer();
        // Count and average over users give 2 and (30 + 40) / 2 = 35.0, keyed by the caller's
        // aliases.
        new Thread(new DispatchTask(9, query, AggregateSource.SERVER, answer, List.of(new AggregateField.CountAggregateField(), new AggregateField.AverageAggregateField("age")))).start();
        idleUntil(() -> answer.done);
        assertNull(answer.error);
        assertEquals(Map.of("count", 2L, "average_age", 35.0), answer.value);
    }
}
