package remote;

/** The client's link to the server, through its network state. */
public final class RemoteStore {
    public final NetworkState state;

    public RemoteStore(NetworkState state) {
        this.state = state;
    }
}
