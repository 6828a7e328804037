// Stand-in for R8's access to SwipeDismissBehavior's package fields (viewDragHelper, renamed a), from its callers in DispatchRunnable.kt.
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/** Reads the behavior's package-private drag helper, as code of its own package may. */
public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
