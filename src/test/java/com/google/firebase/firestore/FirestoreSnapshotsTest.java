/*
 * Checks document snapshots built directly from model documents and snapshots produced by
 * iterating a query snapshot. The iterator takes each document from a wrapped map-entry iterator.
 * It copies the view's cache flag onto every snapshot, and it marks pending writes only for
 * documents whose keys are in the view's key set.
 */
package com.google.firebase.firestore;

import static org.junit.Assert.*;

import collections.KeySet;
import collections.WrappedIterator;
import com.google.firebase.firestore.model.Document;
import core.ViewSnapshot;
import documents.DocumentId;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class FirestoreSnapshotsTest {
    private static Document doc(String path, Map<String, Object> data) {
        // Builds a model document whose key and data are the given path and map.
        return new Document(new DocumentId(path), data);
    }

    @Test
    public void queryDocumentSnapshotData() {
        // A null Firestore instance is enough for reading data. The last two flags are fromCache
        // and hasPendingWrites.
        QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(null, new DocumentId("users/u1"), doc("users/u1", Map.of("age", 30)), false, false);
        assertEquals(Map.of("age", 30), snapshot.getData());
    }

    @Test
    public void nullBehaviorIsRejected() {
        QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(null, new DocumentId("users/u1"), doc("users/u1", Map.of()), false, false);
        // A null behaviour is rejected with this exact message before any data is read.
        NullPointerException e = assertThrows(NullPointerException.class, () -> snapshot.getData(null));
        assertEquals("Provided serverTimestampBehavior value must not be null.", e.getMessage());
    }

    @Test
    public void missingDocumentFailsAssertion() {
        // A snapshot without a document can't give data and fails with an illegal-state error, not
        // a null map.
        QueryDocumentSnapshot snapshot = new QueryDocumentSnapshot(null, new DocumentId("users/u1"), null, false, false);
        assertThrows(IllegalStateException.class, snapshot::getData);
    }

    @Test
    public void iteratesWithSnapshotMetadata() {
        LinkedHashMap<Object, Object> documents = new LinkedHashMap<>();
        documents.put(doc("users/u1", Map.of("age", 30)), null);
        documents.put(doc("users/u2", Map.of("age", 40)), null);
        // The view is from cache and lists only u2 as having pending writes, so the two snapshots
        // differ in just that flag.
        QuerySnapshot querySnapshot = new QuerySnapshot(new ViewSnapshot(true, new KeySet(Set.of(new DocumentId("users/u2")))), null);
        // The documents are the map's keys. A LinkedHashMap keeps u1 before u2, so next() returns
        // them in that order.
        QuerySnapshotIterator iterator = new QuerySnapshotIterator(querySnapshot, new WrappedIterator(documents.entrySet().iterator()));
        QueryDocumentSnapshot first = (QueryDocumentSnapshot) iterator.next();
        QueryDocumentSnapshot second = (QueryDocumentSnapshot) iterator.next();
        assertFalse(iterator.hasNext());
        assertEquals(Map.of("age", 30), first.getData());
        assertEquals("users/u2", second.key.path());
        assertTrue(first.fromCache);
        assertFalse(first.hasPendingWrites);
        assertTrue(second.hasPendingWrites);
        // The iterator is read-only, so remove() throws.
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }
}
