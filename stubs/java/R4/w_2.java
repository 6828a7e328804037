// Stand-in for Tink's XChaCha20Poly1305Key (its create factory) under the obfuscated name R4.w_2, from its callers in InsetsListener.kt.
package R4;

/** Makes a XChaCha20Poly1305Key. */
public final class w_2 {
    private w_2() {
    }

    /** create(variant, secretBytes, idRequirement). */
    public static Q4.b_2 b(j_2 variant, J2.l_2 secret, Integer idRequirement) {
        // No key size or ID check, unlike Tink's create.
        return new Q4.b_2(variant, secret, idRequirement);
    }
}
