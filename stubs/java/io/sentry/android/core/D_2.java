// Stand-in for a Sentry Android object made from the I0_2 singleton (R8-renamed), from its callers in CameraWrapper.kt.
package io.sentry.android.core;

import io.sentry.I0_2;

/** Holds the singleton it was made with. */
public final class D_2 {
    public final I0_2 source;

    public D_2(I0_2 source) {
        this.source = source;
    }
}
