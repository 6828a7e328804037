// Stand-in for a Play measurement component holder (R8-renamed), from its callers in TypedWrapper.java.
package measurement;

/** A measurement component and the object that owns it. */
public class MeasurementScope {
    public final Object owner;

    public MeasurementScope(Object owner) {
        this.owner = owner;
    }
}
