// Stand-in for Compose's throwIllegalStateException for layout-node bugs (renamed).
package diagnostics;

public final class LayoutErrors {
    private LayoutErrors() {
    }

    public static void layoutNodeBug(String message) {
        throw new IllegalStateException(message);
    }
}
