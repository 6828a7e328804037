// Stand-in for androidx.collection's RuntimeHelpers (renamed): argument failures; and for Play services' Preconditions
// checks, from their callers in CompatUtils.kt.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Play services Preconditions.checkNotMainThread. */
    public static void checkNotMainThread(String message) {
        if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Play services Preconditions.checkNotNull: gives the reference back. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
