/*
 * Reports a capture failure from a FaceCaptureFragment by handing a CAPTURE_FAILED DTException,
 * whose message starts with "Capture Failed, ", to the hosting DTFaceActivity's sendBackResult.
 */
package syvevia.facecapture;

import ai.syvevia.faceclient.exception.DTException;
import ai.syvevia.faceclient.ui.DTFaceActivity;

public final class CaptureErrorHandler {

    public final FaceCaptureFragment fragment;

    public CaptureErrorHandler(FaceCaptureFragment frg) {
        this.fragment = frg;
    }

    public final void handleFailure(String message) {
        // Nothing is sent once the fragment is detached and getActivity returns null.
        DTFaceActivity activity = (DTFaceActivity) fragment.getActivity();
        if (activity != null) activity.sendBackResult(new DTException(DTException.SyveViaSdkErrorCode.CAPTURE_FAILED, "Capture Failed, " + message), null);
    }

}
