// Stand-in for Material's SwipeDismissBehavior under its obfuscated member names (v = canSwipeDismissView,
// e = swipeDirection, b = the dismiss listener), from its callers in TypedWrapper.java; it extends the served class.
package behavior;

import android.view.View;

import com.mirofen.utils.TaggedHolder;

/** A swipe-to-dismiss behavior. */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /** The swipe direction (SWIPE_DIRECTION_*). */
    public int e;
    /** Told when a view is dismissed. */
    public TaggedHolder b;

    /** Whether this behavior may dismiss the view. */
    public boolean v(View view) {
        return canSwipeDismissView(view);
    }
}
