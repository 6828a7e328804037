/*
 * Stand-in for the payment kit's loader drawable (progress.LoaderDrawable, not served): a dot in one colour.
 */
package progress;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class LoaderDrawable extends ShapeDrawable {
    public LoaderDrawable() {
        super(new OvalShape());
        setIntrinsicWidth(48);
        setIntrinsicHeight(48);
    }

    public void setColor(int color) {
        getPaint().setColor(color);
        invalidateSelf();
    }
}
