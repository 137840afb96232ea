// Stand-in for Flutter's EventChannel (the Flutter engine is not served by any registry here): only what this app calls.
package io.flutter.plugin.common;

public final class EventChannel {
    /** The Dart side's end of an event stream. */
    public interface EventSink {
        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
