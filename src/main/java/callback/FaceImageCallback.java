package callback;

import android.net.Uri;

import ai.syvevia.faceclient.ui.DTFaceActivity;
import syvevia.facecapture.FaceCaptureFragment;

/**
 * Receives the saved images of a capture (kind 18: the capture fragment) and hands them to the
 * capture screen on its UI thread; a failure ends the capture as CAPTURE_FAILED.
 */
public final class FaceImageCallback {
    public final int kind;
    public final FaceCaptureFragment fragment;

    public FaceImageCallback(int kind, FaceCaptureFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onImageURIUpdate(Uri fullImageUri, Uri croppedImageUri) {
        DTFaceActivity activity = (DTFaceActivity) fragment.getActivity();
        // A detached fragment has no activity, so the images are dropped and nothing is run on a
        // closed screen.
        if (activity != null) activity.runOnUiThread(() -> activity.onImageURIUpdate(fullImageUri, croppedImageUri));
    }

    public void onError(String message) {
        DTFaceActivity activity = (DTFaceActivity) fragment.getActivity();
        // The failure is handled on the UI thread, and only while the fragment is still attached.
        if (activity != null) activity.runOnUiThread(() -> fragment.captureErrorHandler.handleFailure(message));
    }
}
