package checks;

public final class Assertions {
    /** Fails with IllegalStateException when an internal invariant does not hold. */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("Internal assertion failed: " + message);
        }
    }
}
