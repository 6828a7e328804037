// Stand-in for Tink's HmacProtoSerialization converters under the obfuscated name X4.m_2, from its callers in MultiplexedCallback.kt.
package X4;

/** a: the proto hash type to the parameters' hash type; b: the proto output prefix to the variant. */
public final class m_2 {
    private m_2() {
    }

    public static Object a(int hashType) {
        return hashType;
    }

    public static Object b(b5.r0_2 prefix) {
        return prefix;
    }
}
