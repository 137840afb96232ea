// Stand-in for Flutter's MethodChannel (the Flutter engine is not served by any registry here): only what this app calls.
package io.flutter.plugin.common;

/** A named channel to the Dart side; with no Dart side here, a call goes nowhere unless a subclass takes it. */
public class MethodChannel {
    public final String name;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
    }
}
