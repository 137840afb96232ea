/*
 * Exercises a kind-switched helper class. Its static parts close streams quietly, list APK paths,
 * and search the APKs for native library entries by ABI. Instance methods depend on the int passed
 * to the constructor: wrapping Rx errors, wrapping named components, pooling executors, creating
 * components, and wrapping or unwrapping recognition results. Equality and toString also vary by
 * kind. APKs are real zip files under a temporary folder, and contexts are wrappers that report
 * the given source and split paths.
 */
package com.google.firebase.firestore;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import components.ComponentDefinition;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.zip.*;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Q_2Test {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry gets a single byte, which is enough for a lookup by name.
     */
    private String apk(String name, String... entries) throws IOException {
        File f = tmp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (String e : entries) { out.putNextEntry(new ZipEntry(e)); out.write(1); out.closeEntry(); }
        }
        return f.getPath();
    }

    /**
     * The base path becomes sourceDir and the rest become split paths, in the given order.
     */
    private static Context context(String base, String... splits) {
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = base;
        info.splitSourceDirs = splits;
        return new ContextWrapper(null) {
            @Override public ApplicationInfo getApplicationInfo() { return info; }
        };
    }

    @Test
    public void quietClose() {
        Q_2.closeQuietly(null);
        // Neither a null closeable nor a close that throws IOException may escape.
        Q_2.closeQuietly(() -> { throw new IOException("x"); });
    }

    @Test
    public void nativeLibrarySearchInApks() throws Exception {
        // The base APK has libx only for arm64-v8a. The split has it for arm64-v8a and x86_64.
        // liby is present only for x86.
        String base = apk("base.apk", "lib/arm64-v8a/libx.so", "lib/x86/liby.so");
        String split = apk("split.apk", "lib/arm64-v8a/libx.so", "lib/x86_64/libx.so");
        // A missing APK between base and split has to be skipped without stopping the search.
        Context ctx = context(base, tmp.getRoot() + "/missing.apk", split);
        List<String> log = new ArrayList<>();
        // APKs are searched in outer order and ABIs in inner order. The base is tried for x86_64
        // first, as the log shows, then arm64-v8a matches there, before the split's x86_64 copy is
        // reached.
        holders.ValueHolder h = Q_2.findLibraryEntry(ctx, new String[] {"x86_64", "arm64-v8a"}, "libx.so", (f, a) -> log.add(String.format(f, a)));
        assertEquals(base, ((ZipFile) h.first).getName());
        assertEquals("lib/arm64-v8a/libx.so", ((ZipEntry) h.second).getName());
        assertEquals("Looking for lib/x86_64/libx.so in APK " + base + "...", log.get(0));
        // With only x86_64 allowed, the base has no match, the missing file is skipped and the
        // split matches.
        h = Q_2.findLibraryEntry(ctx, new String[] {"x86_64"}, "libx.so", (f, a) -> {});
        assertEquals(split, ((ZipFile) h.first).getName());
        // No APK has the library for this ABI, so the result is null.
        assertNull(Q_2.findLibraryEntry(ctx, new String[] {"mips"}, "libx.so", (f, a) -> {}));
        // Collects every ABI that holds the library in any APK. x86 is left out because it holds
        // only liby.
        assertEquals(new HashSet<>(Arrays.asList("arm64-v8a", "x86_64")), new HashSet<>(Arrays.asList(Q_2.findLibraryAbis(ctx, "libx.so"))));
        assertArrayEquals(new String[] {base}, Q_2.getApkPaths(context(base)));
    }

    @Test
    public void unhandledRxErrorIsWrapped() {
        List<Throwable> seen = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(seen::add);
        try {
            RuntimeException e = new RuntimeException("x");
            // Kind 1 wraps the error in OnErrorNotImplementedException and hands it to the global
            // handler. The finally block resets the handler so it doesn't carry over into other
            // tests.
            new Q_2(1).accept(e);
            assertTrue(seen.get(0) instanceof OnErrorNotImplementedException);
            assertSame(e, seen.get(0).getCause());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void onlyNamedComponentsAreWrapped() {
        ComponentDefinition named = new ComponentDefinition("n", Collections.singleton(String.class), Collections.emptySet(), 1, 0, c -> "made", Collections.emptySet());
        ComponentDefinition unnamed = new ComponentDefinition(null, Collections.emptySet(), Collections.emptySet(), 0, 0, c -> "other", Collections.emptySet());
        // Definitions with a name are replaced by wrapping copies. Unnamed ones pass through as
        // the same object.
        List<?> out = new Q_2(1).wrapComponents(() -> Arrays.asList(named, unnamed));
        ComponentDefinition w = (ComponentDefinition) out.get(0);
        assertNotSame(named, w);
        assertEquals("n", w.name);
        assertSame(named.providedTypes, w.providedTypes);
        assertEquals(1, w.instantiation);
        // The copy keeps name, provided types and instantiation, and its factory still yields the
        // original's result.
        assertEquals("made", w.factory.createComponent(t -> null));
        assertSame(unnamed, out.get(1));
    }

    @Test
    public void executorPoolNamesThreads() throws Exception {
        Q_2 q = new Q_2(1);
        ExecutorService pool = (ExecutorService) q.create();
        // The pool names its first thread with number 0.
        assertEquals("grpc-okhttp-0", pool.submit(() -> Thread.currentThread().getName()).get());
        q.closeExecutor(pool);
        assertTrue(pool.isShutdown());
    }

    @Test
    public void kindZeroEqualityAndName() {
        // A kind-0 instance equals even a kind-5 one, yet two kind-1 instances differ, so the
        // result depends on the kind of the receiver.
        assertEquals(new Q_2(0), new Q_2(5));
        assertNotEquals(new Q_2(1), new Q_2(1));
        assertEquals("MemoryEagerGcSettings{}", new Q_2(0).toString());
        assertNotEquals("MemoryEagerGcSettings{}", new Q_2(1).toString());
    }

    @Test
    public void componentCreation() {
        app.AppComponent app = new app.AppComponent();
        List<Class<?>> asked = new ArrayList<>();
        // The container answers every type with the same app object while recording the request
        // order.
        container.ComponentContainer c = t -> { asked.add(t); return app; };
        assertSame(app, ((services.AppComponentService) new Q_2(2).createComponent(c)).component);
        assertTrue(new Q_2(1).createComponent(c) instanceof app.AppService);
        // Kind 2 asks for AppComponent and kind 1 for AppDependency, one lookup each.
        assertEquals(Arrays.asList(app.AppComponent.class, app.AppDependency.class), asked);
    }

    @Test
    public void thenGivesTrue() {
        // The input task is ignored, here null, and the result is a task already completed with
        // true.
        assertEquals(Boolean.TRUE, new Q_2(1).then(null).getResult());
    }

    @Test
    public void recognitionResults() {
        zzuz r = new zzuz();
        assertEquals("v", new Q_2(1).zba(new zboe("v")));
        Object wrapped = new Q_2(3).zza(r);
        assertTrue(wrapped instanceof recognition.ResultWrapper);
        // Kind 3 wraps a result and kind 1 gives back the same object from the wrapper.
        assertSame(r, new Q_2(1).zza(wrapped));
    }
}
