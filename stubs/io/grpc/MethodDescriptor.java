// Stand-in for grpc's MethodDescriptor, its Builder and MethodType (grpc is not served here in the form this app calls): only what this app calls.
package io.grpc;

import marshalling.ProtoMarshaller;

/** Describes one RPC: its type, full name (service/method) and the marshallers of its messages. */
public final class MethodDescriptor {
    public final MethodType type;
    public final String fullName;
    public final boolean sampled;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    public MethodDescriptor(Builder builder) {
        this.type = builder.type;
        this.fullName = builder.fullName;
        this.sampled = builder.sampled;
        this.requestMarshaller = builder.requestMarshaller;
        this.responseMarshaller = builder.responseMarshaller;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static String generateFullMethodName(String service, String method) {
        return service + "/" + method;
    }

    public static final class Builder {
        public MethodType type;
        public String fullName;
        public boolean sampled;
        public ProtoMarshaller requestMarshaller;
        public ProtoMarshaller responseMarshaller;

        public MethodDescriptor build() {
            return new MethodDescriptor(this);
        }
    }

    public enum MethodType {
        SERVER_STREAMING
    }
}
