// Stand-in for Compose's InlineClassHelper throwIllegalArgumentException (renamed).
package validation;

public final class Precondition {
    private Precondition() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
