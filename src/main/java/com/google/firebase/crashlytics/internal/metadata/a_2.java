package com.google.firebase.crashlytics.internal.metadata;

import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.ui.DTFaceActivity;
import camera.Camera2Controller;
import camera.CameraController;

/**
 * A camera failure carried to the UI thread: kind 1 a legacy-camera message, kind 2 a legacy-camera
 * SDK error, kind 3 a Camera2 message; messages end the capture as CAPTURE_FAILED.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object controller;
    public final Object value;

    public a_2(int kind, Object controller, Object value) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public void run() {
        // value must have the type its kind implies, or the cast throws on the UI thread.
        switch (kind) {
            case 1:
                ((CameraController) controller).host.handleFailure((String) value);
                break;
            case 2:
                DTFaceActivity activity = (DTFaceActivity) ((CameraController) controller).host.fragment.getActivity();
                // With the fragment detached the error is dropped.
                if (activity != null) activity.sendBackResult((DTException) value, null);
                break;
            // Kind 3 and any other kind land here, and must carry a Camera2Controller and a
            // String.
            default:
                ((Camera2Controller) controller).host.handleFailure((String) value);
                break;
        }
    }
}
