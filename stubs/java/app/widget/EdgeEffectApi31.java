// Stand-in for androidx.core's EdgeEffectCompat.Api31Impl (private), from its callers in app/dispatch/ApiMapper.kt.
package app.widget;

import android.widget.EdgeEffect;

/** The stretch-overscroll calls of API 31 and up, handed on to the platform. */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
