// Stand-in for Tink's HmacParameters.Builder under its obfuscated name J2.i_2, from its callers in MultiplexedCallback.kt.
package J2;

/** Parameters builder: X key size, Y tag size, Z hash type, a0 variant; b builds. */
public final class i_2 {
    public Object X;
    public Object Y;
    public Object Z;
    public Object a0;

    /** build(): the parameters as set. */
    public Object[] b() {
        // No checks here; Tink's build() throws on unset sizes.
        return new Object[] {X, Y, Z, a0};
    }
}
