// Stand-in for androidx.core's EdgeEffectCompat.Api21Impl (private), from its callers in app/dispatch/ApiMapper.kt.
package app.widget;

import android.widget.EdgeEffect;

/** The pull call of API 21 and up, handed on to the platform. */
public final class EdgeEffectApi21 {
    private EdgeEffectApi21() {
    }

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
