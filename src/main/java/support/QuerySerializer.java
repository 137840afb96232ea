package support;

import core.Target;
import protos.QueryTargetProto;
import protos.StructuredQueryProto;

/** Encodes queries for the server of one database, named like projects/P/databases/D. */
public final class QuerySerializer {
    public final String databaseName;

    public QuerySerializer(String databaseName) {
        this.databaseName = databaseName;
    }

    /** For path users/u1/orders the parent is DATABASE/documents/users/u1 and the collection id orders. */
    public QueryTargetProto encodeQueryTarget(Target target) {
        String path = target.path();
        int slash = path.lastIndexOf('/');
        String parent = databaseName + "/documents" + (slash < 0 ? "" : "/" + path.substring(0, slash));
        return new QueryTargetProto(parent, new StructuredQueryProto(path.substring(slash + 1), target.orderBy()));
    }
}
