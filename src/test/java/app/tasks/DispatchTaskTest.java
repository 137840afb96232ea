/*
 * Runs DispatchTask kinds against real or lightweight collaborators and checks the visible
 * effects. Kind 0 writes session metadata files. Kind 1 forwards an error. Kind 3 saves a picture.
 * Kinds 4 and 5 ready surface processors. Kind 6 rasterizes PDF pages to a method channel. Kind 10
 * schedules an event. A plugin-based constructor initialises a Firebase app. Results from
 * callbacks and channels are gathered in one shared list, which tests clear or read in call order.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendimpl.DecoratingBackend;
import backends.Backend;
import channel.ErrorForwarder;
import holders.Holder;
import persistence.EventStore;
import printing.PdfRasterizer;
import scheduling.EventScheduler;
import transport.Event;
import transport.EventContext;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Session files and the saved picture go under a fresh folder for each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects callback arguments and channel calls in arrival order. rasterize clears it before
     * each run.
     */
    private final List<Object> seen = new ArrayList<>();

    private Holder metadata(SessionMetadataStore store, String userId) {
        // The markable reference carries the user id, which may be null, with its mark unset.
        return new Holder(null, store, new AtomicMarkableReference<>(userId, false));
    }

    private String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void sessionMetadataIsWritten() throws Exception {
        SessionMetadataStore store = new SessionMetadataStore(tmp.getRoot());
        // Kind 0 writes three files into a directory named by the session id: the user id, the
        // custom keys, and the rollouts wrapped under "rolloutsState".
        new DispatchTask(0, metadata(store, "u1"), "s1", Map.of("k", "v"), List.of(Map.of("rolloutId", "r1"))).run();
        File dir = new File(tmp.getRoot(), "s1");
        assertEquals("{\"userId\":\"u1\"}", read(new File(dir, "user-data")));
        assertEquals("{\"k\":\"v\"}", read(new File(dir, "keys")));
        assertEquals("{\"rolloutsState\":[{\"rolloutId\":\"r1\"}]}", read(new File(dir, "rollouts-state")));
    }

    @Test
    public void emptyMetadataLeavesFilesAlone() throws Exception {
        SessionMetadataStore store = new SessionMetadataStore(tmp.getRoot());
        File rollouts = store.fileStore.getSessionFile("s1", "rollouts-state");
        Files.write(rollouts.toPath(), "old".getBytes());
        // A null user, no keys and no rollouts write nothing. The existing rollouts file keeps its
        // content and is still the only file in the session directory.
        new DispatchTask(0, metadata(store, null), "s1", Map.of(), List.of()).run();
        assertEquals("old", read(rollouts));
        assertArrayEquals(new String[] {"rollouts-state"}, rollouts.getParentFile().list());
    }

    @Test
    public void failedRolloutsWriteDeletesFile() throws Exception {
        SessionMetadataStore store = new SessionMetadataStore(tmp.getRoot());
        File rollouts = store.fileStore.getSessionFile("s1", "rollouts-state");
        Files.write(rollouts.toPath(), "old".getBytes());
        // A class object can't be encoded as JSON, so the rollouts write fails. The test then
        // expects the earlier file to be gone.
        new DispatchTask(0, metadata(store, null), "s1", Map.of(), List.of(String.class)).run();
        assertFalse(rollouts.exists());
    }

    @Test
    public void errorReachesEventSink() {
        new DispatchTask(1, new ErrorForwarder((code, message, details) -> seen.addAll(Arrays.asList(code, message, details))),
                "code", "message", 42).run();
        // The sink gets code, message and details in that order, with details passed through
        // unchanged.
        assertEquals(Arrays.asList("code", "message", 42), seen);
    }

    @Test
    public void takePictureSavesImage() throws Exception {
        File file = new File(tmp.getRoot(), "picture.jpg");
        // The executor runs each callback on the calling thread, so the saved-image result is
        // already in seen when run() returns.
        new DispatchTask(3, new ImageCapture(), new ImageCapture.OutputFileOptions(file), (java.util.concurrent.Executor) Runnable::run,
                new ImageCapture.OnImageSavedCallback() {
                    public void onImageSaved(ImageCapture.OutputFileResults results) { seen.add(results.getSavedUri()); }
                    public void onError(ImageCaptureException e) { seen.add(e); }
                }).run();
        // Exactly one entry is expected, so onError must not have fired as well.
        assertEquals(List.of(android.net.Uri.fromFile(file)), seen);
        assertTrue(file.length() > 0);
    }

    @Test
    public void surfaceProcessorsBecomeReady() throws Exception {
        DefaultSurfaceProcessor single = new DefaultSurfaceProcessor();
        DualSurfaceProcessor dual = new DualSurfaceProcessor();
        // Each processor completes its completer with null once ready. get() would fail if the
        // completer had been failed instead.
        ListenableFuture<Object> a = CallbackToFutureAdapter.getFuture(c -> {
            new DispatchTask(4, single, DynamicRange.SDR, Map.of(), c).run();
            return "single";
        });
        ListenableFuture<Object> b = CallbackToFutureAdapter.getFuture(c -> {
            new DispatchTask(5, dual, DynamicRange.SDR, Map.of(), c).run();
            return "dual";
        });
        assertNull(a.get());
        assertNull(b.get());
        // The dual processor keeps the dynamic range it was given.
        assertSame(DynamicRange.SDR, dual.dynamicRange);
    }

    private List<Object> rasterize(byte[] pdf, ArrayList<Integer> pages) {
        // The overridden channel records method name then arguments, so entries alternate between
        // name and payload.
        MethodChannel channel = new MethodChannel("printing") {
            @Override public void invokeMethod(String method, Object arguments) { seen.add(method); seen.add(arguments); }
        };
        seen.clear();
        new DispatchTask(6, new PdfRasterizer(RuntimeEnvironment.getApplication(), channel), pdf, pages, 2.0).run();
        // Channel calls are posted to the main thread, so the looper must be idled before seen
        // holds them.
        shadowOf(Looper.getMainLooper()).idle();
        return seen;
    }

    private static void assertPage(Object args, int width, int height) {
        Map<?, ?> page = (Map<?, ?>) args;
        assertEquals(width, page.get("width"));
        assertEquals(height, page.get("height"));
        // Four bytes per pixel, so a 400 by 200 page needs 400 × 4 × 200 = 320,000 bytes.
        assertEquals(width * 4 * height, ((byte[]) page.get("image")).length);
    }

    @Test
    public void pdfPagesReachDartSide() {
        byte[] pdf = ("%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 2 >> endobj\n"
                + "2 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 200 100] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 100 50] >> endobj\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
        // With null pages every page is rendered at scale 2.0. The 200 by 100 and 100 by 50 boxes
        // become 400 by 200 and 200 by 100, then the end call follows.
        List<Object> all = rasterize(pdf, null);
        assertEquals(Arrays.asList("onPageRasterized", "onPageRasterized", "onPageRasterEnd"), Arrays.asList(all.get(0), all.get(2), all.get(4)));
        assertPage(all.get(1), 400, 200);
        assertPage(all.get(3), 200, 100);
        assertNull(((Map) all.get(5)).get("error"));

        // Page list [1] selects only the second page by zero-based index, giving one page call and
        // one end call, four entries in all.
        List<Object> second = rasterize(pdf, new ArrayList<>(List.of(1)));
        assertEquals(4, second.size());
        assertPage(second.get(1), 200, 100);

        // Unreadable input produces no page calls, only the end call with an error message.
        List<Object> broken = rasterize("not a pdf".getBytes(StandardCharsets.ISO_8859_1), null);
        assertEquals(Arrays.asList("onPageRasterEnd", Collections.singletonMap("error", "file not in PDF format or corrupted")), broken);

        // A trailer naming an encryption dictionary is reported as a password error, again with
        // only the end call.
        List<Object> locked = rasterize("%PDF-1.4\ntrailer << /Encrypt 4 0 R >>\n".getBytes(StandardCharsets.ISO_8859_1), null);
        assertEquals(Arrays.asList("onPageRasterEnd", Collections.singletonMap("error", "password required or unknown security scheme")), locked);
    }

    @Test
    public void firebaseAppIsInitialised() {
        Context context = RuntimeEnvironment.getApplication();
        GeneratedAndroidFirebaseCore.CoreFirebaseOptions options = new GeneratedAndroidFirebaseCore.CoreFirebaseOptions();
        options.setApiKey("key");
        options.setAppId("1:2:android:3");
        options.setProjectId("demo");
        FlutterFirebaseCorePlugin plugin = new FlutterFirebaseCorePlugin(context);
        TaskCompletionSource<Object> first = new TaskCompletionSource<>();
        new DispatchTask(plugin, options, "app-a", first).run();
        // The task result is the app registered under the given name, built from the supplied
        // options.
        FirebaseApp app = (FirebaseApp) first.getTask().getResult();
        assertSame(app, FirebaseApp.getInstance("app-a"));
        assertEquals("demo", app.getOptions().getProjectId());
        // The same name again fails the task.
        TaskCompletionSource<Object> second = new TaskCompletionSource<>();
        new DispatchTask(plugin, options, "app-a", second).run();
        // The plugin doesn't reuse an app under an existing name. The failure reaches the task
        // instead of being thrown from run().
        assertTrue(second.getTask().getException() instanceof IllegalStateException);
    }

    @Test
    public void eventIsDecoratedAndStored() {
        EventStore store = new EventStore();
        EventScheduler scheduler = new EventScheduler(Map.of("cct", new DecoratingBackend()), store);
        EventContext context = new EventContext("cct");
        // On success the schedule callback receives null. The backend adds metadata before the
        // event is stored under its context.
        new DispatchTask(10, scheduler, context, (callbacks.ScheduleCallback) seen::add, new Event(new byte[] {1}, Map.of("a", "b"))).run();
        assertEquals(Collections.singletonList(null), seen);
        Event stored = store.events.get(context).get(0);
        assertEquals("b", stored.metadata.get("a"));
        // The decorating backend adds the device SDK level under "sdk-version" and keeps the
        // caller's own metadata.
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), stored.metadata.get("sdk-version"));
    }

    @Test
    public void unregisteredBackendIsReported() {
        EventStore store = new EventStore();
        EventScheduler scheduler = new EventScheduler(Map.<String, Backend>of(), store);
        new DispatchTask(10, scheduler, new EventContext("none"), (callbacks.ScheduleCallback) seen::add, new Event(new byte[0], Map.of())).run();
        // A backend name missing from the registry goes to the callback as an exception, and
        // nothing is stored.
        assertEquals("Transport backend 'none' is not registered", ((IllegalArgumentException) seen.get(0)).getMessage());
        assertTrue(store.events.isEmpty());
    }
}
