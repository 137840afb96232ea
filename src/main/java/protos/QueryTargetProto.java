package protos;

import com.google.protobuf.GeneratedMessageLite;

/** An encoded query target: the parent resource and the structured query under it. */
public final class QueryTargetProto extends GeneratedMessageLite {
    private final String parent;
    private final StructuredQueryProto query;

    public QueryTargetProto(String parent, StructuredQueryProto query) {
        this.parent = parent;
        this.query = query;
    }

    public String getParent() {
        return parent;
    }

    public StructuredQueryProto getQuery() {
        return query;
    }
}
