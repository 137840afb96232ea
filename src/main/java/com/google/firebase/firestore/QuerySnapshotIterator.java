/*
 * Walks a query snapshot's documents, turning each Document into a QueryDocumentSnapshot that
 * carries the snapshot's firestore and cache flag. Removal is refused.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;

import java.util.Iterator;

import collections.WrappedIterator;

public final class QuerySnapshotIterator implements Iterator {
    public final QuerySnapshot snapshot;
    public final WrappedIterator iterator;

    public QuerySnapshotIterator(QuerySnapshot snapshot, WrappedIterator iterator) {
        this.snapshot = snapshot;
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        // Asks the wrapped iterator's delegate directly.
        return this.iterator.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Document next = (Document) this.iterator.next();
        // hasPendingWrites is true exactly when the document's key is in the snapshot's changed
        // key set.
        return new QueryDocumentSnapshot(snapshot.firestore, next.key, next, snapshot.snapshot.fromCache, snapshot.snapshot.changedKeys.keys.contains(next.key));
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("QuerySnapshot does not support remove().");
    }
}
