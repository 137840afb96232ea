// Stand-in for grpc's MethodDescriptor.MethodType, imported by this app as a top-level name: only what this app calls.
package io.grpc;

public enum MethodDescriptor$MethodType {
    SERVER_STREAMING
}
