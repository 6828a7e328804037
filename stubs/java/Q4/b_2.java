// Stand-in for Tink's Key under its obfuscated name Q4.b_2, from its callers in InsetsListener.kt.
package Q4;

/** A key: its parameters (or variant), its secret bytes and its ID requirement (null for none). */
public class b_2 {
    public final Object parameters;
    public final Object secret;
    public final Object idRequirement;

    public b_2(Object parameters, Object secret, Object idRequirement) {
        this.parameters = parameters;
        this.secret = secret;
        this.idRequirement = idRequirement;
    }
}
