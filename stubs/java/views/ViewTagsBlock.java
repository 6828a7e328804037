// Stand-in for the sequence block of androidx.core's View.allViews (R8-renamed): the view and all its
// descendants, depth first.
package views;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTagsBlock implements Iterable<View> {
    private final View root;

    public ViewTagsBlock(View root, Object continuation) {
        this.root = root;
    }

    @Override
    public Iterator<View> iterator() {
        // Snapshots the tree here; View.allViews walks it lazily.
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views.iterator();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}
