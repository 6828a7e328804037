// Stand-in for Tink's AesCmacProtoSerialization output-prefix converter under the obfuscated name X4.f_2, from its callers in MultiplexedCallback.kt.
package X4;

/** a: the proto output prefix to the variant. */
public final class f_2 {
    private f_2() {
    }

    public static Object a(b5.r0_2 prefix) {
        return prefix;
    }
}
