// Stand-in for RecyclerView's fling members under their obfuscated names (n0 = the layout manager's axes,
// Y0/Z0 = the scaled horizontal/vertical scroll factors, r0 = stopScroll, K = fling), from its callers in
// TypedWrapper.java; it extends the served RecyclerView.
package recycler;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;

/** A RecyclerView as its fling target sees it. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public final Axes n0 = new Axes();
    public float Y0;
    public float Z0;

    public RecyclerView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        Y0 = ViewConfigurationCompat.getScaledHorizontalScrollFactor(configuration, context);
        Z0 = ViewConfigurationCompat.getScaledVerticalScrollFactor(configuration, context);
    }

    public void r0() {
        stopScroll();
    }

    /** Flings at the velocities given; the last two arguments are the velocity bounds. */
    public boolean K(int velocityX, int velocityY, int minVelocity, int maxVelocity) {
        // Both bounds are ignored; fling uses the view's own minimum and maximum velocities.
        return fling(velocityX, velocityY);
    }

    /** Which axes the layout manager scrolls (e = vertically, d = horizontally). */
    public final class Axes {
        public boolean e() {
            LayoutManager layout = getLayoutManager();
            return layout != null && layout.canScrollVertically();
        }

        public boolean d() {
            LayoutManager layout = getLayoutManager();
            return layout != null && layout.canScrollHorizontally();
        }
    }
}
