package app.tasks;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import support.IoSupport;

/** Writes a session's user id, custom keys and rollouts as JSON files in the session's folder. */
public final class SessionMetadataStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    private static final Gson GSON = new Gson();

    public final FileStore fileStore;

    public SessionMetadataStore(File root) {
        this.fileStore = new FileStore(root);
    }

    public void writeUserId(String sessionId, String userId) {
        write(fileStore.getSessionFile(sessionId, "user-data"), GSON.toJson(Collections.singletonMap("userId", userId)));
    }

    public void writeKeyData(String sessionId, Map map, boolean internal) {
        write(fileStore.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), GSON.toJson(map));
    }

    public static String serializeRollouts(List rollouts) {
        return GSON.toJson(Collections.singletonMap("rolloutsState", rollouts));
    }

    public static void discardFile(File file, String message) {
        Log.d("FirebaseCrashlytics", message);
        deleteFile(file);
    }

    public static void deleteFile(File file) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted corrupt file: " + file.getAbsolutePath());
        }
    }

    private static void write(File file, String json) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET);
            writer.write(json);
            writer.flush();
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing session metadata.", e);
            deleteFile(file);
        } finally {
            IoSupport.closeQuietly(writer, "Failed to close session metadata file.");
        }
    }

    /** Keeps each session's files in a folder of its own under the root. */
    public static final class FileStore {
        private final File root;

        FileStore(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
