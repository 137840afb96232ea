package core;

import java.util.List;

/** A query over the collection at path, with the fields it is ordered by. */
public final class Query {
    public final String path;
    public final List<String> ordering;
    public Target cachedTarget;

    public Query(String path, List<String> ordering) {
        this.path = path;
        this.ordering = ordering;
    }

    public Target toTarget(List<String> orderBy) {
        return new Target(path, orderBy);
    }
}
