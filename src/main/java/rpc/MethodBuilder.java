package rpc;

import io.grpc.MethodDescriptor$MethodType;
import marshalling.ProtoMarshaller;
import methods.RpcMethod;

public final class MethodBuilder {
    public MethodDescriptor$MethodType type;
    public String fullName;
    public boolean sampled;
    public ProtoMarshaller requestMarshaller;
    public ProtoMarshaller responseMarshaller;

    public RpcMethod build() {
        return new RpcMethod(this);
    }
}
