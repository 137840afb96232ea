package collections;

import java.util.Iterator;
import java.util.Map;

/** Iterates a set kept as the keys of a map: delegate walks the map's entries, next() gives their keys. */
public final class WrappedIterator {
    public final Iterator delegate;

    public WrappedIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    public Object next() {
        return ((Map.Entry) delegate.next()).getKey();
    }
}
