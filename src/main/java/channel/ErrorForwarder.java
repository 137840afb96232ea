package channel;

import io.flutter.plugin.common.EventChannel;

/** Hands errors on to the Dart side's event sink. */
public final class ErrorForwarder {
    public final EventChannel.EventSink sink;

    public ErrorForwarder(EventChannel.EventSink sink) {
        this.sink = sink;
    }
}
