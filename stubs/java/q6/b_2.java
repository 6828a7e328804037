// Stand-in for kotlinx.serialization's Json (renamed q6.b_2), from its callers in app/aadhaar/ParamIndexBuilder.kt.
package q6;

public class b_2 {
    /** The configuration (JsonConfiguration). */
    public final Configuration a;

    public b_2(Configuration configuration) {
        this.a = configuration;
    }

    /** JsonConfiguration: m is decodeEnumsCaseInsensitive. */
    public static final class Configuration {
        public boolean m;
    }
}
