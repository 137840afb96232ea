package remote;

/** Whether the network is enabled, and the datastore that requests go to while it is. */
public final class NetworkState {
    public volatile boolean networkEnabled = true;
    public final Datastore datastore;

    public NetworkState(Datastore datastore) {
        this.datastore = datastore;
    }
}
