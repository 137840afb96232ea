package queue;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs its work one piece at a time, in order, on its own thread. */
public final class WorkQueue {
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkQueue");
        thread.setDaemon(true);
        return thread;
    });
}
