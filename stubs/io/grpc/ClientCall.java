// Stand-in for grpc's ClientCall on the in-process Channel: only what this app calls.
package io.grpc;

import java.util.List;

/** The server answers the sent message when the call is half-closed; a server failure closes the call with it. */
public final class ClientCall {
    private final Channel channel;
    private final String method;
    private Listener listener;
    private Object message;

    ClientCall(Channel channel, String method) {
        this.channel = channel;
        this.method = method;
    }

    public void start(Listener listener) {
        this.listener = listener;
    }

    public void sendMessage(Object message) {
        this.message = message;
    }

    public void halfClose() {
        List<Object> responses;
        try {
            responses = channel.server.apply(method, message);
        } catch (RuntimeException e) {
            listener.onClose(e);
            return;
        }
        responses.forEach(listener::onMessage);
        listener.onClose(null);
    }

    public interface Listener {
        void onMessage(Object message);

        /** error is null when the call ends normally. */
        void onClose(Exception error);
    }
}
