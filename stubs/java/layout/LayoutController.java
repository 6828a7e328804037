// Stand-in for RecyclerView.LayoutManager (R8-renamed), from its callers in TypedWrapper.java.
package layout;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of its parent view; {@link #height} is the parent's laid-out height. */
public class LayoutController {
    public final ViewGroup parent;
    public int height;

    public LayoutController(ViewGroup parent) {
        this.parent = parent;
    }

    public int paddingTop() {
        return parent.getPaddingTop();
    }

    public int paddingBottom() {
        return parent.getPaddingBottom();
    }

    public View childAt(int index) {
        return parent.getChildAt(index);
    }

    /** The child's top, less the space its decorations take above it. */
    public static int decoratedTop(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int decor = params instanceof ItemLayoutParams ? ((ItemLayoutParams) params).decorInsets.top : 0;
        return child.getTop() - decor;
    }
}
