// Stand-in for RecyclerView's ViewBoundsCheck.Callback (R8-renamed), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package layout;

import android.view.View;

/** The parent's and the children's bounds along one axis. */
public interface BoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int getRemainingScroll();

    int getTopOffset(View view);

    int getViewBottom(View view);
}
