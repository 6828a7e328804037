// Stand-in for RecyclerView's ViewBoundsCheck.Callback as the vertical bounds check names it (R8-renamed),
// from its callers in TypedWrapper.java.
package layout;

import android.view.View;

/** The parent's bounds and its children's, along one axis. */
public interface BoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int getRemainingScroll();

    int getTopOffset(View view);

    int getViewBottom(View view);
}
