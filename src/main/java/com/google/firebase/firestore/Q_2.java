/*
 * Combines static helpers that find a native library inside the app's base and split APKs with
 * several callback and factory interface methods, some of which branch on kind. getApkPaths
 * supplies the APK list that both findLibraryEntry and findLibraryAbis scan. findLibraryEntry
 * returns the first matching entry together with its still-open ZipFile, while findLibraryAbis
 * collects every ABI folder name that holds the library. The instance methods serve Tasks, RxJava,
 * component registration and an executor pool, and equals, hashCode and toString give kind 0 value
 * semantics.
 */
package com.google.firebase.firestore;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.AppComponent;
import app.AppDependency;
import app.AppService;
import components.ComponentDefinition;
import components.ComponentRegistrarProcessor;
import components.InstanceFactory;
import container.ComponentContainer;
import factories.WrappedFactory;
import holders.ValueHolder;
import nativeloader.LoaderLogger;
import recognition.ResultHolder;
import recognition.ResultWrapper;
import services.AppComponentService;
import transport.PooledResource;
import transport.ThreadFactories;

/**
 * Each interface method switches on kind, so one instance serves only the behaviors of its kind; kind
 * 0 is equal to every Q_2 and prints a fixed name.
 */
public final class Q_2 implements SuccessContinuation, ComponentRegistrarProcessor, zzu, zbkf, Consumer, PooledResource, InstanceFactory {
  /** Selects which of the combined behaviors this instance provides. */
  public final int kind;

  /**
   * kind is fixed here; the methods that switch on it only test 0, 2 or 3, so any other value
   * takes the default branch everywhere.
   */
  public Q_2(int kind) {
    this.kind = kind;
  }

  /**
   * Null is skipped and an IOException from close is swallowed, so cleanup code needs no extra
   * handling.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
      }
    }
  }

  /** Looks through the app's APK files for the library entry under each of the given ABI folders. */
  public static ValueHolder findLibraryEntry(
      Context context, String[] abis, String libraryFileName, LoaderLogger logger) {
    // Paths are tried in getApkPaths order, base APK first, and the first APK holding a match
    // wins.
    for (String apkPath : getApkPaths(context)) {
      ZipFile zipFile = null;
      // Opening the APK is tried up to five times.
      for (int attempt = 0; attempt < 5 && zipFile == null; attempt++) {
        try {
          // A failed open leaves zipFile null and the next attempt follows.
          zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
        } catch (IOException ignored) {
        }
      }
      // If all five opens failed, this APK is skipped and the search moves to the next path.
      if (zipFile != null) {
        for (int pass = 0; pass < 5; pass++) {
          // ABIs are tried in array order, so an earlier ABI is preferred when one APK holds
          // several.
          for (String abi : abis) {
            char separator = File.separatorChar;
            // For example, with separator '/', abi "arm64-v8a" and file "libfoo.so" the entry path
            // is "lib/arm64-v8a/libfoo.so".
            String entryPath = "lib" + separator + abi + separator + libraryFileName;
            logger.log("Looking for %s in APK %s...", new Object[] {entryPath, apkPath});
            ZipEntry entry = zipFile.getEntry(entryPath);
            if (entry != null) {
              // The ZipFile is not closed on this path; the holder pairs it with the entry, and
              // closing it falls to the caller.
              ValueHolder holder = new ValueHolder(24, false);
              holder.first = zipFile;
              holder.second = entry;
              return holder;
            }
          }
        }
        // No ABI matched, so this APK's file is closed before the next path is tried.
        try {
          zipFile.close();
        } catch (IOException ignored) {
        }
      }
    }
    // Null means no APK could be opened or none held the library under any given ABI.
    return null;
  }

  /** Collects the names of the ABI folders in the app's APK files that contain the library. */
  public static String[] findLibraryAbis(Context context, String libraryFileName) {
    char separator = File.separatorChar;
    // Group 1 captures exactly one path segment with no separator, so "lib/x86_64/libfoo.so"
    // yields "x86_64".
    Pattern pattern = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libraryFileName);
    // A set, so an ABI found in several APKs is reported once, and the returned order is
    // unspecified.
    HashSet<String> abis = new HashSet<>();
    for (String apkPath : getApkPaths(context)) {
      ZipFile zipFile = null;
      try {
        // Only one open is tried here, and a failure leaves zipFile null and skips this APK.
        zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
      } catch (IOException ignored) {
      }
      if (zipFile != null) {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
          Matcher matcher = pattern.matcher(entries.nextElement().getName());
          // matches() needs the whole entry name to fit, so deeper paths or other file names are
          // ignored.
          if (matcher.matches()) {
            abis.add(matcher.group(1));
          }
        }
        closeQuietly(zipFile);
      }
    }
    // Returns an empty array when no APK holds the library.
    return abis.toArray(new String[abis.size()]);
  }

  public static String[] getApkPaths(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    String[] splitSourceDirs = applicationInfo.splitSourceDirs;
    // Without split APKs, the base source dir is the only path.
    if (splitSourceDirs == null || splitSourceDirs.length == 0) {
      return new String[]{applicationInfo.sourceDir};
    }
    int length = splitSourceDirs.length;
    // One extra slot keeps the base APK at index 0 ahead of the splits, so two splits give a
    // three-element array.
    String[] paths = new String[length + 1];
    paths[0] = applicationInfo.sourceDir;
    System.arraycopy(splitSourceDirs, 0, paths, 1, length);
    return paths;
  }

  @Override
  public final void accept(Object obj) {
    // The argument is cast to Throwable, so any other type throws ClassCastException before
    // RxJava's global error handler is reached.
    RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) obj));
  }

  @Override
  public final List wrapComponents(ComponentRegistrar registrar) {
    // Named components are rebuilt with every field copied except the factory, which becomes a
    // WrappedFactory holding the name and the original component. Unnamed components pass through
    // unchanged, in registrar order.
    ArrayList result = new ArrayList();
    for (ComponentDefinition component : registrar.getComponents()) {
      String name = component.name;
      if (name != null) {
        WrappedFactory factory = new WrappedFactory(13, name, component);
        component = new ComponentDefinition(name, component.providedTypes, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
      }
      result.add(component);
    }
    return result;
  }

  /**
   * Only starts an orderly shutdown: tasks already submitted still run, and the call does not wait
   * for them.
   */
  @Override
  public final void closeExecutor(Object obj) {
    ((ExecutorService) obj).shutdown();
  }

  @Override
  public final Object create() {
    // Threads are created on demand and reused when idle, with names taken from the pattern plus a
    // counter.
    return Executors.newCachedThreadPool(
        ThreadFactories.named("grpc-okhttp-%d"));
  }

  @Override
  public final boolean equals(Object obj) {
    switch (this.kind) {
      case 0:
        // Kind 0 equals itself and any other Q_2, whatever that object's kind.
        return this == obj || (obj != null && Q_2.class == obj.getClass());
      default:
        return super.equals(obj);
    }
  }

  @Override
  public final int hashCode() {
    // Kind-0 instances are all equal, so they share one hash; other kinds use identity.
    switch (this.kind) {
      case 0:
        return Q_2.class.hashCode();
      default:
        return super.hashCode();
    }
  }

  @Override
  public final Object createComponent(ComponentContainer componentContainer) {
    switch (this.kind) {
      // Kind 2 resolves AppComponent from the container and wraps it; every other kind returns a
      // new AppService(0).
      case 2:
        return new AppComponentService(
            (AppComponent)
                componentContainer.get(AppComponent.class));
      default:
        componentContainer.get(AppDependency.class);
        return new AppService(0);
    }
  }

  @Override
  public final Task then(Object obj) {
    // Ignores the previous result and completes at once with TRUE.
    return Tasks.forResult(Boolean.TRUE);
  }

  @Override
  public final String toString() {
    switch (this.kind) {
      case 0:
        return "MemoryEagerGcSettings{}";
      default:
        return super.toString();
    }
  }

  @Override
  public final Object zba(Object obj) {
    // Casts the argument to zboe and returns the result of its own zba().
    return ((zboe) obj).zba();
  }

  @Override
  public final Object zza(Object obj) {
    switch (this.kind) {
      // Kind 3 wraps a zzuz in a ResultWrapper; every other kind unwraps a ResultHolder's result.
      case 3:
        return new ResultWrapper((zzuz) obj);
      default:
        return ((ResultHolder) obj).getResult();
    }
  }
}
