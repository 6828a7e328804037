// Stand-in for Tink's SecretBytes under its obfuscated name J2.l_2 (copyFrom = c), from its callers in InsetsListener.kt.
package J2;

/** Secret key bytes, kept as a copy. */
public final class l_2 {
    private final byte[] bytes;

    private l_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** copyFrom(bytes, access). */
    public static l_2 c(byte[] bytes, Q4.o access) {
        return new l_2(bytes.clone());
    }
}
