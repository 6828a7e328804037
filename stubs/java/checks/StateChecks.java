// Stand-in for Compose's throwIllegalStateException helper (R8-renamed), from its callers in TypedWrapper.java.
package checks;

public final class StateChecks {
    private StateChecks() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
