// Stand-in for Tink's merged key builders (AesEaxKey, AesGcmKey, AesGcmSivKey.Builder by kind) under the obfuscated name J2.m_2, from its callers in InsetsListener.kt.
package J2;

/** A key builder: Y parameters, Z secret bytes, a0 ID requirement; b, d and f build. */
public final class m_2 {
    public final int kind;
    public Object Y;
    public Object Z;
    public Object a0;

    public m_2(int kind, boolean flag) {
        this.kind = kind;
    }

    /** AesEaxKey.Builder.build(). */
    public Q4.b_2 b() {
        // Builds without checks, whereas Tink's build throws when parameters or key bytes are
        // missing.
        return new Q4.b_2(Y, Z, a0);
    }

    /** AesGcmKey.Builder.build(). */
    public Q4.b_2 d() {
        return new Q4.b_2(Y, Z, a0);
    }

    /** AesGcmSivKey.Builder.build(). */
    public Q4.b_2 f() {
        return new Q4.b_2(Y, Z, a0);
    }

    /** AesCmacParameters.Builder.setKeySizeBytes. */
    public void I(int size) {
        Y = size;
    }

    /** AesCmacParameters.Builder.build(). */
    public Object[] h() {
        return new Object[] {Y, Z, a0};
    }

    /** AesCmacKey.Builder.build(). */
    public Q4.b_2 g() {
        return new Q4.b_2(Y, Z, a0);
    }
}
