// Stand-in for Tink's HmacKey.Builder under the obfuscated name X4.j_2, from its callers in MultiplexedCallback.kt.
package X4;

/** A key builder: Y parameters, Z secret bytes, a0 ID requirement; j builds. */
public final class j_2 {
    public Object Y;
    public Object Z;
    public Object a0;

    public j_2(int kind, boolean flag) {
    }

    /** build(). */
    public Q4.b_2 j() {
        // Builds without checks, whereas Tink's build throws when parameters are missing.
        return new Q4.b_2(Y, Z, a0);
    }
}
