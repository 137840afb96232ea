package protos;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

/** A query over the collection with the given id under the parent, ordered by the given fields. */
public final class StructuredQueryProto extends GeneratedMessageLite {
    public final String collectionId;
    public final List<String> orderBy;

    public StructuredQueryProto(String collectionId, List<String> orderBy) {
        this.collectionId = collectionId;
        this.orderBy = orderBy;
    }
}
