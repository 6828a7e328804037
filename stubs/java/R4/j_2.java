// Stand-in for Tink's AEAD parameter Variant classes (AesEax, AesGcm, AesGcmSiv, ChaCha20Poly1305, XChaCha20Poly1305), merged under the obfuscated name R4.j_2, from its callers in InsetsListener.kt.
package R4;

/** An output-prefix variant of one key type, named as Tink names it. */
public final class j_2 {
    public static final j_2 c = new j_2("AesEax TINK");
    public static final j_2 d = new j_2("AesEax CRUNCHY");
    public static final j_2 e = new j_2("AesEax NO_PREFIX");
    public static final j_2 f = new j_2("AesGcm TINK");
    public static final j_2 g = new j_2("AesGcm CRUNCHY");
    public static final j_2 h = new j_2("AesGcm NO_PREFIX");
    public static final j_2 i = new j_2("AesGcmSiv TINK");
    public static final j_2 j = new j_2("AesGcmSiv CRUNCHY");
    public static final j_2 k = new j_2("AesGcmSiv NO_PREFIX");
    public static final j_2 l = new j_2("ChaCha20Poly1305 TINK");
    public static final j_2 m = new j_2("ChaCha20Poly1305 CRUNCHY");
    public static final j_2 n = new j_2("ChaCha20Poly1305 NO_PREFIX");
    public static final j_2 o = new j_2("XChaCha20Poly1305 TINK");
    public static final j_2 p = new j_2("XChaCha20Poly1305 CRUNCHY");
    public static final j_2 q = new j_2("XChaCha20Poly1305 NO_PREFIX");

    private final String name;

    private j_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prefixed with the key type, whereas Tink's toString gives only TINK, CRUNCHY or
        // NO_PREFIX.
        return name;
    }
}
