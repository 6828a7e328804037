// Stand-in for CameraX's RequestMonitor.RequestCompleteListener (R8-renamed), from its callers in CallbackDispatcher.kt.
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.n;

/** Completes its future when the capture request it watches completes. */
public class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    /** The completer of that future, stored once the future is made. */
    public k_2<?> completer;
    /** The wrapped capture callback. */
    public Object callback;

    /** The future of the request it watches: done once the capture completes, fails or its sequence is aborted. */
    public final n<Void> future = new n<>();
    /** The merged class's selector (RequestListener(3) in CallbackHolder.kt). */
    public int kind;

    public CaptureCallbackWrapper() {
    }

    public CaptureCallbackWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        future.Y.complete(null);
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        future.Y.complete(null);
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        future.Y.complete(null);
    }
}
