// Stand-in for CameraX's ZoomControl.ZoomImpl (R8-renamed), from its callers in CallbackHolder.kt.
package app.callbacks;

import android.hardware.camera2.TotalCaptureResult;

import app.capture.CaptureOptions;

/** A camera's zoom implementation: its zoom range, the options it adds to requests, and what it does with results. */
public interface ZoomControl {
    float getMinZoom();

    float getMaxZoom();

    void addRequestOption(CaptureOptions options);

    void reset();

    void onCaptureResult(TotalCaptureResult result);
}
