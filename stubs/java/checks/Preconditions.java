// Stand-in for androidx.collection's RuntimeHelpers (renamed): argument failures.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
