// Stand-in for Play services location's feature constants (R8-merged as d_2, not served), from its callers in com/mirofen/utils/LocationRequestFunction.kt.
package ai.syvevia.faceclient.utils;

public final class d_2 {
    private d_2() {
    }

    /** The features of the last-location call; none are known without Play services. */
    public static final Object[] b0 = new Object[0];
}
