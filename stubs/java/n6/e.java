// Stand-in for kotlinx.serialization's SerialKind (renamed n6.e), from its callers in app/aadhaar/ParamIndexBuilder.kt.
package n6;

public final class e {
    /** SerialKind.ENUM. */
    public static final e e = new e();

    private e() {
    }
}
