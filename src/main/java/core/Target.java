package core;

import java.util.List;

/** What a query asks the server for: the collection path and the fields it is ordered by. */
public record Target(String path, List<String> orderBy) {
}
