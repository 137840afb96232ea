package remote;

import queue.WorkQueue;
import support.QuerySerializer;

/** Sends requests to the server: encodes them with the serializer, calls over the channel, works on the worker queue. */
public final class Datastore {
    public final QuerySerializer serializer;
    public final RpcChannel channel;
    public final WorkQueue workerQueue;

    public Datastore(QuerySerializer serializer, RpcChannel channel, WorkQueue workerQueue) {
        this.serializer = serializer;
        this.channel = channel;
        this.workerQueue = workerQueue;
    }
}
