// Stand-in for the unidentified default window-bounds provider: the activity's display size.
package app.display;

import android.app.Activity;
import android.graphics.Rect;

public final class DefaultBounds implements BoundsProvider {
    public static final DefaultBounds DEFAULT = new DefaultBounds();

    @Override
    public Rect getBounds(Activity activity) {
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
