// Stand-in for androidx.core's AccessibilityViewCommand as SwipeDismissBehavior's dismiss action (R8-renamed), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package viewcompat;

import android.view.View;

/** An accessibility action on a view. */
public interface ViewCommand {
    boolean slideOut(View view);
}
