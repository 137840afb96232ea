// Stand-in for grpc's ManagedChannel (grpc is not served here in the form this app calls): an in-process channel to a server function.
package io.grpc;

import java.util.List;
import java.util.function.BiFunction;

/** The server takes a method's full name and the request, and gives the responses. */
public final class Channel {
    final BiFunction<String, Object, List<Object>> server;

    public Channel(BiFunction<String, Object, List<Object>> server) {
        this.server = server;
    }

    public ClientCall newCall(MethodDescriptor method) {
        return new ClientCall(this, method.fullName);
    }
}
