/*
 * Receives autofocus completion from the camera and ignores the result.
 */
package camera;

import android.hardware.Camera;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    @Override
    public final void onAutoFocus(boolean z, Camera camera) {
    }
}
