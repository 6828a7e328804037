/*
 * Lists the five face-position outcomes that FaceDetectionListener callbacks receive.
 */
package ai.syvevia.faceclient.facedetection;

import androidx.annotation.Keep;

@Keep
public enum FaceDetectionState {
    FACE_DETECTED,
    FACE_NOT_DETECTED,
    FACE_TOO_CLOSE,
    FACE_TOO_FAR,
    MULTIPLE_FACES
}
