// Stand-in for androidx.core's ViewCompat static state (sViewPropertyAnimatorMap, R8-renamed), from its callers in CameraWrapper.kt.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/** ViewCompat's per-view animators, made when first needed. */
public final class ViewState {
    private ViewState() {
    }

    public static WeakHashMap<View, Object> animators;
}
