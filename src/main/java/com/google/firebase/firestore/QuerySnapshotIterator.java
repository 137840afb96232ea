package com.google.firebase.firestore;

import java.util.Iterator;

public final class QuerySnapshotIterator implements Iterator {
    public final Z_2 b;
    public final collections.WrappedIterator a;

    public QuerySnapshotIterator(Z_2 snapshot, collections.WrappedIterator iterator) {
        this.b = snapshot;
        this.a = iterator;
    }

    @Override
    public final boolean hasNext() {
        return ((Iterator) this.a.delegate).hasNext();
    }

    @Override
    public final Object next() {
        com.google.firebase.firestore.model.a_2 next = (com.google.firebase.firestore.model.a_2) this.a.next();
        Z_2 snapshot = this.b;
        // The pending-writes flag is true when the document's key is among the snapshot's changed
        // keys; fromCache comes from the snapshot.
        return new QueryDocumentSnapshot(snapshot.c, next.a, next, snapshot.b.fromCache, snapshot.b.changedKeys.keys.contains(next.a));
    }

    @Override
    public final void remove() {
        // The snapshot is read-only.
        throw new UnsupportedOperationException("QuerySnapshot does not support remove().");
    }
}
