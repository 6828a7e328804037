package syvevia.facecapture;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import ai.syvevia.faceclient.R;

/**
 * Shows a detection state on the capture screen (kind 0): the guidance text, the circle's colour
 * (green for a face ready to capture, red otherwise) and the capture trigger, which is the button,
 * or with auto capture the countdown, started once a face is ready and stopped when it is lost.
 */
public final class FaceStateUpdater implements Runnable {
    public final int kind;
    public final FaceCaptureFragment fragment;
    public final String description;
    public final Context context;
    public final boolean faceReady;

    public FaceStateUpdater(int kind, FaceCaptureFragment fragment, String description, Context context, boolean faceReady) {
        this.kind = kind;
        this.fragment = fragment;
        this.description = description;
        this.context = context;
        this.faceReady = faceReady;
    }

    @Override
    public void run() {
        // Nothing is updated once the fragment has no view, for example after onDestroyView,
        // because its widgets would be stale.
        if (context == null || fragment.getView() == null) return;
        fragment.descriptionView.setText(description);
        fragment.cardView.setCardBackgroundColor(ContextCompat.getColor(context, faceReady ? R.color.dt_face_ready : R.color.dt_face_not_ready));
        if (fragment.autoCapture) {
            // faceFlag marks a running countdown.
            if (faceReady && !fragment.faceFlag && fragment.autoCaptureTimer != null) {
                // The flag is set before the start, so later ready frames do not start the
                // countdown again.
                fragment.faceFlag = true;
                fragment.titleView.setVisibility(View.VISIBLE);
                fragment.autoCaptureTimer.start();
            } else if (!faceReady && fragment.faceFlag && fragment.autoCaptureTimer != null) {
                fragment.faceFlag = false;
                fragment.autoCaptureTimer.cancel();
                fragment.titleView.setText("");
            }
        } else {
            // Without auto capture the button is the only trigger, so it follows every detection
            // state.
            fragment.captureButton.setEnabled(faceReady);
        }
    }
}
