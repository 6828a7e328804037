// Stand-in for the PixelCopy listener of Sentry replay's ScreenshotRecorder (merged as
// io.sentry.android.core.internal.util.h_2), from its callers in app/callbacks/DeferredRunnable.kt.
package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import android.view.View;

import io.sentry.android.replay.t_2;

/** Hands a copied screenshot of [view] on to the recorder's callback. */
public class h_2 implements PixelCopy.OnPixelCopyFinishedListener {
    private final int kind;
    private final t_2 recorder;
    private final View view;

    public h_2(int kind, t_2 recorder, View view) {
        this.kind = kind;
        this.recorder = recorder;
        this.view = view;
    }

    /** A successful copy goes to the recorder's callback; a failed one is dropped. */
    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            recorder.b0.O(recorder.f0);
        }
    }
}
