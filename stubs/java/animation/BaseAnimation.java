// Stand-in for Lottie's BaseKeyframeAnimation (R8-renamed), from its callers in CameraWrapper.kt.
package animation;

import java.util.List;

/** An animation over keyframes. */
public abstract class BaseAnimation {
    public final List<?> keyframes;

    protected BaseAnimation(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}
