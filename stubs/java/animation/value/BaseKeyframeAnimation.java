// Stand-in for Lottie's BaseKeyframeAnimation (com.airbnb.lottie.animation.keyframe; renamed, with
// renamed members: setCallback is setValueCallback, reset is notifyListeners). The value callback is
// the R8-merged class that carries Lottie's LottieValueCallback (C is getValueInternal).
package animation.value;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final List<?> keyframes;
    public io.sentry.internal.debugmeta.c_2 callback;
    public float progress;

    public BaseKeyframeAnimation(List<?> keyframes) {
        this.keyframes = keyframes;
    }

    public void setCallback(io.sentry.internal.debugmeta.c_2 callback) {
        this.callback = callback;
    }

    /** Tells the listeners the value changed; no listeners are added in this stand-in. */
    public void reset() {
    }

    public abstract Object getValue();

    public abstract Object getValue(Keyframe keyframe, float keyframeProgress);

    /**
     * Fixed at 1 here; Lottie takes it from the last keyframe.
     */
    public float getEndProgress() {
        return 1f;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
