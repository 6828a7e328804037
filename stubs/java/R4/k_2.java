// Stand-in for Tink's AesEaxParameters under its obfuscated name R4.k_2, from its callers in InsetsListener.kt.
package R4;

/** A key's AesEaxParameters: sizes and variant. */
public final class k_2 {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final j_2 variant;

    /**
     * Sizes go unchecked here, whereas Tink's builder rejects invalid ones.
     */
    public k_2(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, j_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
