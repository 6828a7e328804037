// Stand-in for Lottie's PathKeyframeAnimation (R8-renamed), from its callers in CameraWrapper.kt.
package animation;

import java.util.List;

/** An animation along path keyframes. */
public final class PathAnimation extends BaseAnimation {
    public PathAnimation(List<?> keyframes) {
        super(keyframes);
    }
}
