// Stand-in for RecyclerView.LayoutParams (R8-renamed), from its callers in TypedWrapper.java.
package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list item's layout params, with the insets its decorations add. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
