// Stand-in for Tink's OutputPrefixType protobuf enum under its obfuscated name b5.r0_2 (getNumber = b), from its callers in InsetsListener.kt.
package b5;

/** How a key's output is prefixed, in Tink's order. */
public enum r0_2 {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4),
    UNRECOGNIZED(-1);

    private final int number;

    r0_2(int number) {
        this.number = number;
    }

    /** getNumber(). */
    public int b() {
        return number;
    }
}
