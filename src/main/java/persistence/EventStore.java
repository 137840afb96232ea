package persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transport.Event;
import transport.EventContext;

/** Keeps the events waiting to be sent, by their context; writes happen one at a time. */
public class EventStore {
    public final Map<EventContext, List<Event>> events = new HashMap<>();

    public synchronized void runCriticalSection(Runnable section) {
        section.run();
    }

    public synchronized void persist(EventContext context, Event event) {
        events.computeIfAbsent(context, c -> new ArrayList<>()).add(event);
    }
}
