package J0;

/** How many events a session keeps. */
public class BackoffStrategy {
    public final int maxEvents;

    public BackoffStrategy(int maxEvents) {
        this.maxEvents = maxEvents;
    }
}
