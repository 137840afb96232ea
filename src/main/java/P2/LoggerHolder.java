package P2;

/** Tells whether a value is accepted. */
public interface LoggerHolder {
    boolean test(Object value);
}
