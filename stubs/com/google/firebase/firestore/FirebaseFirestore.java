// Stand-in for Firestore's FirebaseFirestore (not served by any registry here): one instance per app, talking in-process to an in-memory server.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.model.Document;

import java.util.HashMap;
import java.util.Map;

import core.QueryClient;
import documents.DocumentId;
import holders.Holder;
import io.grpc.Channel;
import queue.WorkQueue;
import remote.Datastore;
import remote.NetworkState;
import remote.RemoteStore;
import remote.RpcChannel;
import support.QuerySerializer;

public final class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();
    public final MemoryBackend backend = new MemoryBackend();
    public final QueryClient client;

    private FirebaseFirestore(FirebaseApp app) {
        WorkQueue queue = new WorkQueue();
        RpcChannel channel = new RpcChannel(new Holder(Tasks.forResult(new Channel(backend::call)), queue), queue);
        QuerySerializer serializer = new QuerySerializer("projects/" + app.getOptions().getProjectId() + "/databases/(default)");
        client = new QueryClient(new RemoteStore(new NetworkState(new Datastore(serializer, channel, queue))), queue);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseFirestore(app));
        }
    }

    /** Reads the document at path (like users/u1) from the server; with the network disabled it fails UNAVAILABLE. */
    public Task get(String path) {
        // Firestore can serve a read from its local cache while offline; this stub keeps no cache,
        // so every offline read fails.
        if (!client.remote.state.networkEnabled) {
            return Tasks.forException(new FirebaseFirestoreException("Cannot read the document while offline.", FirebaseFirestoreException.Code.UNAVAILABLE));
        }
        DocumentId key = new DocumentId(path);
        Map<String, Object> data = backend.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(this, key, data == null ? null : new Document(key, data), false, false));
    }
}
