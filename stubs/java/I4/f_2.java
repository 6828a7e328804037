// Stand-in for Play services' TaskApiCall.Builder (renamed I4.f_2, not served), from its callers in com/mirofen/utils/LocationRequestFunction.kt.
package I4;

public class f_2 {
    /** Whether missing features are resolved automatically. */
    public boolean b;
    /** The method key. */
    public int c;
    /** The features the call needs. */
    public Object[] d;

    /** build. */
    public Call a() {
        // Builds without an execute call, which the library's build() rejects.
        return new Call(b, c, d);
    }

    /** The built call (TaskApiCall). */
    public static final class Call {
        public final boolean autoResolveMissingFeatures;
        public final int methodKey;
        public final Object[] features;

        Call(boolean autoResolveMissingFeatures, int methodKey, Object[] features) {
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            this.methodKey = methodKey;
            this.features = features;
        }
    }
}
