/*
 * A checked exception that carries an SDK error enum together with its numeric code and a message.
 * The one-argument constructor takes both the code and the message from the enum. The two-argument
 * one keeps the enum's code but uses the given text instead. No message is passed to the
 * superclass, so Throwable's getMessage returns null; read getErrorMessage instead.
 */
package ai.syvevia.faceclient.exception;

import androidx.annotation.Keep;

@Keep
public class DTException extends Exception {

    private SyveViaSdkErrorCode syveViaSdkErrorCode;
    private int errorCode;
    private String message;

    /**
     * A null argument throws NullPointerException at the getErrorCode call.
     */
    public DTException(SyveViaSdkErrorCode syveViaSdkErrorCode) {
        this.syveViaSdkErrorCode = syveViaSdkErrorCode;
        this.errorCode = syveViaSdkErrorCode.getErrorCode();
        this.message = syveViaSdkErrorCode.getMessage();
    }

    /**
     * For example, new DTException(CAPTURE_FAILED, "Timeout") gives code 1007 and message
     * "Timeout"; the enum's default text is dropped, and a null message is stored as null.
     */
    public DTException(SyveViaSdkErrorCode syveViaSdkErrorCode, String message) {
        this.syveViaSdkErrorCode = syveViaSdkErrorCode;
        this.errorCode = syveViaSdkErrorCode.getErrorCode();
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * The codes run from 1001 to 1018 in declaration order, each paired with a default user-facing
     * message.
     */
    @Keep
    public enum SyveViaSdkErrorCode {
        INVALID_INPUT(1001, "Invalid Input"),
        INIT_NOT_CALLED(1002, "Init not called yet."),
        USER_CANCELLED(1003, "User Cancelled"),
        INTERNAL_ERROR(1004, "Internal Error, Try after some time"),
        PERMISSION_NOT_GRANTED(1005, "Permission not granted by user"),
        SERVER_ERROR(1006, "Server Error, Try after some time"),
        CAPTURE_FAILED(1007, "Capture failed, try again"),
        CAMERA_LAUNCH_FAILED(1008, "Error in opening camera. try again"),
        GET_CAMERA_INFO_FAILED(1009, "Getting camera info failed. try again"),
        FACE_NOT_DETECTED_USER_CANCELLED(1010, "Face not detected. User Cancelled"),
        EYES_CLOSED(1011, "Eyes closed, please try again"),
        MULTIPLE_FACE(1012, "Multiple face detected, please try again"),
        BLUR_FACE(1013, "Face is blur, please try again"),
        FACE_MASK(1014, "Face contains mask, please try again"),
        NON_ALIGNED_FACE(1015, "Face not aligned, please try again"),
        LOW_LIGHT_IMAGE(1016, "Poor lighting detected, please try again"),
        CAMERA_NOT_FOUND(1017, "Camera not found"),
        OCCLUDED_FACE(1018, "Full face not visible, please try again");

        private int errorCode;
        private String message;

        SyveViaSdkErrorCode(int errorCode, String message) {
            this.message = message;
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
