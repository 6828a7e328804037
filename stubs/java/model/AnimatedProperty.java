// Stand-in for Lottie's AnimatableValue (R8-renamed), from its callers in CameraWrapper.kt.
package model;

import animation.BaseAnimation;

import java.util.List;

/** An animated value made of keyframes. */
public interface AnimatedProperty {
    BaseAnimation createCollector();

    boolean hasSingleItem();

    List<?> getList();
}
