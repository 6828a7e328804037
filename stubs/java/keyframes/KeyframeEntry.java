// Stand-in for Lottie's Keyframe (R8-renamed), from its callers in CameraWrapper.kt.
package keyframes;

import android.view.animation.Interpolator;

/** A keyframe; static when it has no interpolator (its value never moves). */
public class KeyframeEntry {
    public final Object value;
    public final Interpolator interpolator;

    public KeyframeEntry(Object value, Interpolator interpolator) {
        this.value = value;
        this.interpolator = interpolator;
    }

    public boolean isStatic() {
        return interpolator == null;
    }
}
