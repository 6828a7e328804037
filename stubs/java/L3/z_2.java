// Stand-in for Play services' Preconditions (renamed L3.z_2, not served), from its callers in com/mirofen/utils/LocationSettingsFailureListener.kt.
package L3;

public final class z_2 {
    private z_2() {
    }

    /** checkNotNull. */
    public static <T> T g(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
