// Stand-in for a renamed library GestureDetector listener (kind, owner); it consumes no gesture.
package touch;

import android.view.GestureDetector;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object owner;

    public GestureHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
