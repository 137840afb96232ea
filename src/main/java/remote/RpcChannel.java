package remote;

import holders.Holder;
import queue.WorkQueue;

/** The channel to the server: channelHolder keeps the task of the connected channel (first) and its queue (second). */
public final class RpcChannel {
    public final Holder channelHolder;
    public final WorkQueue asyncQueue;

    public RpcChannel(Holder channelHolder, WorkQueue asyncQueue) {
        this.channelHolder = channelHolder;
        this.asyncQueue = asyncQueue;
    }
}
