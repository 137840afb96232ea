package transport;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {
    /** Names each new thread by the pattern, with %d the thread's number from 0. */
    public static ThreadFactory named(String pattern) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> new Thread(runnable, String.format(pattern, count.getAndIncrement()));
    }
}
