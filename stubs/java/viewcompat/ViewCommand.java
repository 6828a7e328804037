// Stand-in for androidx.core's AccessibilityViewCommand (R8-renamed), from its callers in TypedWrapper.java.
package viewcompat;

import android.view.View;

/** An accessibility action on a view; true when it was performed. */
public interface ViewCommand {
    boolean slideOut(View view);
}
