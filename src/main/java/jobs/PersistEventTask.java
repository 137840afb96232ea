package jobs;

import persistence.EventStore;
import scheduling.EventScheduler;
import transport.Event;
import transport.EventContext;

/** Stores an event for its context in the scheduler's store. */
public class PersistEventTask implements Runnable {
    private final EventScheduler scheduler;
    /** Which task of the original shared runnable this is; 7 (persist) is the only one used. */
    private final int kind;
    private final EventContext context;
    private final Event event;

    public PersistEventTask(EventScheduler scheduler, int kind, EventContext context, Event event) {
        this.scheduler = scheduler;
        this.kind = kind;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        ((EventStore) scheduler.guard).persist(context, event);
    }
}
