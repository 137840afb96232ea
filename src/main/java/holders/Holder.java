package holders;

/** Two values kept together, with a reference beside them (the session metadata keeps its user id there). */
public class Holder {
    public final Object first;
    public final Object second;
    public final Object reference;

    public Holder(Object first, Object second) {
        this(first, second, null);
    }

    public Holder(Object first, Object second, Object reference) {
        this.first = first;
        this.second = second;
        this.reference = reference;
    }
}
