// Stands in for androidx.viewbinding.ViewBindings (not among the served libraries of the build) under the
// renamed package the code imports: findChildViewById, and n, its obfuscated form (C5.b_2.n in the code).
package C5;

import android.view.View;
import android.view.ViewGroup;

/** Looks up views below a binding's root. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with this id below one of the root's children, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** findChildViewById typed for the caller. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T n(View rootView, int id) {
        return (T) findChildViewById(rootView, id);
    }
}
