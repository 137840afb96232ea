package transport;

import java.util.Map;

/** An event to send: its encoded payload and the metadata that goes with it. */
public final class Event {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public Event(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
