package collections;

import java.util.Set;

/** A set of document keys. */
public final class KeySet {
    public final Set keys;

    public KeySet(Set keys) {
        this.keys = keys;
    }
}
