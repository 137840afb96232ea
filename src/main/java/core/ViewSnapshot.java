package core;

import collections.KeySet;

/** The state of a query's view: whether it came from the cache and which documents have local changes. */
public final class ViewSnapshot {
    public final boolean fromCache;
    public final KeySet changedKeys;

    public ViewSnapshot(boolean fromCache, KeySet changedKeys) {
        this.fromCache = fromCache;
        this.changedKeys = changedKeys;
    }
}
