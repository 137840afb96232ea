package transport;

/** A shared resource: made on first use, closed when the last user is done. */
public interface PooledResource {
    Object create();

    void closeExecutor(Object instance);
}
