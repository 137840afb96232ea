package scheduling;

import java.util.Map;
import java.util.logging.Logger;

import backends.Backend;

/** Schedules events on the backends registered by name, storing them under the guard. */
public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final Map<String, Backend> backendRegistry;
    public final Object guard;

    public EventScheduler(Map<String, Backend> backendRegistry, Object guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
