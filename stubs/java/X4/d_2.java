// Stand-in for Tink's HmacParameters.Variant / AesCmacParameters.Variant constants under the obfuscated name X4.d_2, from its callers in MultiplexedCallback.kt.
package X4;

/** Output-prefix variants: o (HMAC's NO_PREFIX), f (AES-CMAC's NO_PREFIX). */
public final class d_2 {
    public static final d_2 o = new d_2("NO_PREFIX");
    public static final d_2 f = new d_2("NO_PREFIX");

    public final String name;

    private d_2(String name) {
        this.name = name;
    }
}
