// Stand-in for Tink's SecretKeyAccess (InsecureSecretKeyAccess.get()) under its obfuscated name Q4.o, from its callers in InsetsListener.kt.
package Q4;

/** The token that grants access to secret key material. */
public final class o {
    /** InsecureSecretKeyAccess.get(). */
    public static final o a = new o();

    private o() {
    }
}
