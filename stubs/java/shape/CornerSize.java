// Stand-in for Material's AbsoluteCornerSize.
package shape;

public class CornerSize {
    public final float size;

    public CornerSize(int size) {
        this.size = size;
    }
}
