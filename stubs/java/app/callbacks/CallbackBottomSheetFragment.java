// Stand-in for CameraX's Camera2CameraImpl (R8-renamed under this name in app.callbacks), from its callers in DispatchRunnable2.kt.
package app.callbacks;

import android.util.Log;

import cameracore.UseCaseAttachInfo;

import java.util.LinkedHashMap;

/** A camera: its metering-repeating use case and which use cases are attached. */
public class CallbackBottomSheetFragment {
    public RepeatingUseCase repeatingUseCase;
    public final AttachState attachState = new AttachState();

    /** The id CameraX gives a metering-repeating session: its name and hash code. */
    public static String useCaseIdOf(RepeatingUseCase useCase) {
        return "MeteringRepeating" + useCase.hashCode();
    }

    public void debugLog(String message, Throwable th) {
        Log.d("Camera2CameraImpl", message, th);
    }

    /** Rebuilds the capture session config; this stand-in holds no capture session. */
    public void updateCaptureSessionConfig() {
    }

    /** UseCaseAttachState: each use case id's attach info. */
    public static class AttachState {
        public final LinkedHashMap<Object, Object> attachInfo = new LinkedHashMap<>();

        public boolean isAttached(String useCaseId) {
            Object info = attachInfo.get(useCaseId);
            return info != null && ((UseCaseAttachInfo) info).attached;
        }
    }
}
