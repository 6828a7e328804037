// Stand-in for Tink's AesGcmSivParameters under its obfuscated name R4.q_2, from its callers in InsetsListener.kt.
package R4;

/** A key's AesGcmSivParameters: sizes and variant. */
public final class q_2 {
    public final int keySizeBytes;
    public final j_2 variant;

    /**
     * The key size goes unchecked, whereas Tink's builder rejects invalid ones.
     */
    public q_2(int keySizeBytes, j_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
