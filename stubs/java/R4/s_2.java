// Stand-in for Tink's ChaCha20Poly1305Key (its create factory) under the obfuscated name R4.s_2, from its callers in InsetsListener.kt.
package R4;

/** Makes a ChaCha20Poly1305Key. */
public final class s_2 {
    private s_2() {
    }

    /** create(variant, secretBytes, idRequirement). */
    public static Q4.b_2 b(j_2 variant, J2.l_2 secret, Integer idRequirement) {
        // No key size or ID check, unlike Tink's create.
        return new Q4.b_2(variant, secret, idRequirement);
    }
}
