package methods;

import io.grpc.MethodDescriptor$MethodType;
import marshalling.ProtoMarshaller;
import rpc.MethodBuilder;

/** Describes one RPC: its type, full name (service/method) and the marshallers of its messages. */
public final class RpcMethod {
    public final MethodDescriptor$MethodType type;
    public final String fullName;
    public final boolean sampled;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    public RpcMethod(MethodBuilder builder) {
        this.type = builder.type;
        this.fullName = builder.fullName;
        this.sampled = builder.sampled;
        this.requestMarshaller = builder.requestMarshaller;
        this.responseMarshaller = builder.responseMarshaller;
    }

    public static MethodBuilder newBuilder() {
        return new MethodBuilder();
    }

    public static String fullMethodName(String service, String method) {
        return service + "/" + method;
    }
}
