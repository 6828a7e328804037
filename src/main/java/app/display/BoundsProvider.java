/*
 * Supplies a Rect of bounds for a given Activity, with a shared DEFAULT instance taken from
 * DefaultBounds.
 */
package app.display;

import android.app.Activity;
import android.graphics.Rect;

public interface BoundsProvider {
    BoundsProvider DEFAULT = DefaultBounds.DEFAULT;

    Rect getBounds(Activity activity);
}
