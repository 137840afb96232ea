package backendimpl;

import android.os.Build;

import java.util.HashMap;
import java.util.TimeZone;

import backends.Backend;
import transport.Event;

/** A backend that adds the device's details to each event before it is stored. */
public class DecoratingBackend implements Backend {
    public Event decorate(Event event) {
        HashMap<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        metadata.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000));
        return new Event(event.payload, metadata);
    }
}
