// Stand-in for an R8-merged CameraX listener class (PreviewView's transformation-info and
// surface-not-in-use listeners), from its callers in TypedWrapper.java.
package app.callbacks;

/** A listener whose {@code type} selects its role; it keeps the objects it was made with. */
public class TypedCallback {
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;

    public TypedCallback(Object owner, Object first, Object second, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
