/*
 * Presents one fixed value as a keyframe animation that has no keyframes. Every read goes through
 * the callback set in the constructor and uses whatever progress was last stored.
 */
package animation.value;

import java.util.Collections;

import com.airbnb.lottie.value.Keyframe;

public final class ConstantKeyframeAnimation extends BaseKeyframeAnimation {

    public final Object value;

    public ConstantKeyframeAnimation(io.sentry.internal.debugmeta.c_2 composition, Object value) {
        // An empty keyframe list means results come only from value, the callback and progress.
        super(Collections.emptyList());
        setCallback(composition);
        this.value = value;
    }

    @Override
    public final void reset() {
        if (callback == null) {
            return;
        }
        super.reset();
    }

    // The callback supplies the value; start and end are the same constant at the current progress.
    @Override
    public final Object getValue() {
        return callback.C(0f, 0f, value, value, progress, progress, progress);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float ratio) {
        // Ignores the keyframe and ratio, so this gives the same result as the no-argument form.
        return getValue();
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }

    @Override
    public final void setProgress(float progress) {
        // Only records the progress; the next getValue call reads it.
        this.progress = progress;
    }
}
