package ai.syvevia.faceclient.facedetection;

import ai.syvevia.faceclient.model.UserLogModel;

import androidx.annotation.Keep;

/**
 * Implementations receive every state change together with the movement log collected so far.
 */
@Keep
public interface FaceDetectionListener {

    /**
     * callback which receives the face detection state & user movement log.
     *
     * @param faceDetectionState: {@link FaceDetectionState}
     * @param userLogModel:       {@link UserLogModel}
     */
    void setFaceDetectionState(FaceDetectionState faceDetectionState, UserLogModel userLogModel);

}
