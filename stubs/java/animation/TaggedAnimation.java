// Stand-in for one of Lottie's keyframe animations chosen by a kind (R8-merged), from its callers in CameraWrapper.kt.
package animation;

import java.util.List;

/** A keyframe animation of a given kind. */
public final class TaggedAnimation extends BaseAnimation {
    public final int kind;

    public TaggedAnimation(List<?> keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
