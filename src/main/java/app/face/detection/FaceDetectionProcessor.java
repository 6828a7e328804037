/*
 * Turns camera frames into face-positioning states and reports each one, with a shared log model,
 * to a capture fragment. processFrame rotates the frame, runs the detector and, for exactly one
 * face, squares and enlarges its box, measures its share of the frame area and chooses too far,
 * too close, not detected or detected, the last also needing the device angle within range.
 * Reports use red for every state but detected, which uses green. The log event marks the first
 * report or a change of color.
 */
package app.face.detection;

import ai.syvevia.faceclient.config.LivenessConfig;
import ai.syvevia.faceclient.facedetection.FaceDet;
import ai.syvevia.faceclient.facedetection.FaceDetectionState;
import ai.syvevia.faceclient.facedetection.VisionDetRet;
import ai.syvevia.faceclient.model.UserLogModel;
import ai.syvevia.faceclient.utils.LogEvent;
import ai.syvevia.faceclient.utils.DeviceHelper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import syvevia.facecapture.FaceCaptureFragment;

import java.util.List;

public final class FaceDetectionProcessor {

    /**
     * Null until assigned, as FaceDetectorTask does; while null, processFrame only recycles the
     * frame.
     */
    public FaceDet faceDet;
    public FaceCaptureFragment listener;
    /**
     * Integer percentage of frame area covered by the enlarged box; logged by both the red and
     * green paths.
     */
    public float boundingBoxPercent;
    /**
     * Set to imageAngle only when the size check passes, so other red reports log an older angle.
     */
    public float deviceAngle;
    public LivenessConfig config;

    /**
     * One instance mutated and passed to the listener on every report.
     */
    public final UserLogModel userLog = new UserLogModel();
    public boolean logInitialized = false;
    public String event;

    public Rect faceRect;

    /**
     * Starts red, so previousCircleColor is never null by the time the equals checks run.
     */
    public String currentCircleColor = "red";
    public String previousCircleColor;

    public Boolean readyForFrame = true;

    // Reports the given state to the listener with a red circle
    public final void updateState(
            FaceDetectionState state) {

        previousCircleColor = currentCircleColor;

        currentCircleColor = "red";

        boolean sendLog = false;

        // The first report is logged as INIT; later a red report is logged as CHANGE only after a
        // green one, otherwise sendLog stays false and the previous event string is kept.
        if (!logInitialized) {

            event = LogEvent.INIT.toString();

            logInitialized = true;

            sendLog = true;

        } else if (!previousCircleColor.equals("red")) {

            event = LogEvent.CHANGE.toString();

            sendLog = true;
        }

        userLog.setBoundingBoxPercent(boundingBoxPercent);

        userLog.setDeviceAngle(deviceAngle);

        userLog.setFaceYAngle(0);

        userLog.setFaceZAngle(0);

        userLog.setPreviousCircleColor(previousCircleColor);

        userLog.setCurrentCircleColor(currentCircleColor);

        userLog.setTimestamp(String.valueOf(System.currentTimeMillis()));

        userLog.setEvent(event);

        userLog.setSendLog(sendLog);

        if (listener != null) {

            listener.setFaceDetectionState(
                    state,
                    userLog
            );
        }

    }

    /**
     * Recycles bitmap on every path that returns normally, so callers must not reuse it.
     */
    public final void processFrame(
            Bitmap bitmap,
            float imageAngle
    ) {
        if (faceDet != null) {

            // The rotation comes from DeviceHelper.defaultRotation, not from imageAngle.
            int cameraRotation = DeviceHelper.defaultRotation;

            Matrix matrix = new Matrix();

            matrix.postRotate(cameraRotation);

            Bitmap rotatedBitmap =
                    Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), matrix, true
                    );

            // The source is released as soon as the rotated copy exists.
            bitmap.recycle();

            List<VisionDetRet> result = faceDet.detect(rotatedBitmap);

            if (result != null) {

                // Zero faces reports not detected and two or more report multiple faces, so the
                // loop below runs once; a null result reports nothing.
                if (result.size() == 1) {

                    for (VisionDetRet face : result) {

                        if (face != null) {

                            Rect boxRect =
                                    new Rect(
                                            face.getLeft(),
                                            face.getTop(),
                                            face.getRight(),
                                            face.getBottom()
                                    );

                            int width = rotatedBitmap.getWidth();

                            int height = rotatedBitmap.getHeight();

                            boolean isFaceWithinFrame = false;

                            // Tested on the raw box with strict inequalities, so a box touching an
                            // edge counts as outside, and the enlarged box may still extend past
                            // the frame.
                            if (boxRect.left > 0 && boxRect.right < width
                                    && boxRect.top > 0 && boxRect.bottom < height) {

                                isFaceWithinFrame = true;
                            }

                            // Make the box square by trimming the longer side evenly
                            if (boxRect.width() > boxRect.height()) {

                                // For a 100 by 80 box extraWidth is 10, giving 80 by 80; an odd
                                // difference such as 101 by 80 leaves one extra pixel.
                                int extraWidth =
                                        (boxRect.width() - boxRect.height()) / 2;

                                boxRect.left = boxRect.left + extraWidth;

                                boxRect.right = boxRect.right - extraWidth;

                            } else if (boxRect.height() > boxRect.width()) {

                                int extraHeight =
                                        (boxRect.height() - boxRect.width()) / 2;

                                boxRect.top = boxRect.top + extraHeight;

                                boxRect.bottom = boxRect.bottom - extraHeight;

                            }

                            // Enlarge the box by 40% of its height downwards, 15% upwards and 15% of its width to each side
                            int boxBottom = boxRect.bottom;

                            int boxTop = boxRect.top;

                            int boxRight = boxRect.right;

                            int boxLeft = boxRect.left;

                            float boxHeight = boxBottom - boxTop;

                            // Example: the square (100, 100, 180, 180) gets bottom 212, extraWidth
                            // 12, right 192, top 88 and left 88, a 104 by 124 box stored in
                            // faceRect.
                            boxRect.bottom = (int) (0.4f * boxHeight + boxBottom);

                            float extraWidth = (boxRight - boxLeft) * 0.15f;

                            boxRect.right = (int) (boxRight + extraWidth);

                            boxRect.top = (int) (boxTop - boxHeight * 0.15f);

                            boxRect.left = (int) (boxLeft - extraWidth);

                            faceRect = boxRect;

                            // Config bounds are percentages and become fractions of the frame
                            // area.
                            float boundingBoxPercentMin =
                                    config.getBoundingBoxMinPercent() / 100f;

                            float boundingBoxPercentMax =
                                    config.getBoundingBoxMaxPercent() / 100f;

                            // frameWidth holds the frame's pixel area and faceWidth the enlarged
                            // box's area.
                            int frameWidth = width * height;

                            int faceWidth =
                                    (boxRect.right - boxRect.left) *
                                            (boxRect.bottom - boxRect.top);

                            // Integer division truncates: that 104 by 124 box in a 480 by 640
                            // frame gives 12896 * 100 / 307200, stored as 4.
                            boundingBoxPercent = faceWidth * 100 / frameWidth;

                            // 0 means the raw box reached an edge, 1 below the minimum share, 2
                            // above the maximum, 3 within both bounds inclusive.
                            int state = 0;

                            if (isFaceWithinFrame) {

                                if (faceWidth >= frameWidth * boundingBoxPercentMin) {

                                    if (faceWidth <= frameWidth * boundingBoxPercentMax) {

                                        state = 3;

                                    } else {

                                        state = 2;
                                    }

                                } else {

                                    state = 1;
                                }
                            }

                            if (state == 3) {

                                deviceAngle = imageAngle;

                                // -1 for either bound disables the angle check; otherwise
                                // imageAngle must lie within the bounds inclusive, and failing it
                                // reports not detected.
                                if (config.getCameraMaxAngle() == -1 ||
                                        config.getCameraMinAngle() == -1 ||
                                        (imageAngle >= config.getCameraMinAngle()
                                                && imageAngle <= config.getCameraMaxAngle())) {

                                    previousCircleColor = currentCircleColor;

                                    currentCircleColor = "green";

                                    boolean sendLog = false;

                                    // Same logging rule as updateState, with green in place of
                                    // red.
                                    if (!logInitialized) {

                                        event = LogEvent.INIT.toString();

                                        logInitialized = true;

                                        sendLog = true;

                                    } else if (!previousCircleColor.equals("green")) {

                                        event = LogEvent.CHANGE.toString();

                                        sendLog = true;
                                    }

                                    userLog.setBoundingBoxPercent(
                                            boundingBoxPercent
                                    );

                                    userLog.setDeviceAngle(deviceAngle);

                                    userLog.setFaceYAngle(0);

                                    userLog.setFaceZAngle(0);

                                    userLog.setPreviousCircleColor(previousCircleColor);

                                    userLog.setCurrentCircleColor(currentCircleColor);

                                    userLog.setTimestamp(String.valueOf(System.currentTimeMillis()));

                                    userLog.setEvent(event);

                                    userLog.setSendLog(sendLog);

                                    if (listener != null) {

                                        listener.setFaceDetectionState(
                                                FaceDetectionState.FACE_DETECTED,
                                                userLog
                                        );
                                    }
                                } else {

                                    // This red report logs the deviceAngle just set from
                                    // imageAngle.
                                    updateState(FaceDetectionState.FACE_NOT_DETECTED);
                                }

                            } else if (state == 2) {

                                updateState(FaceDetectionState.FACE_TOO_CLOSE);

                            } else if (state == 1) {

                                updateState(FaceDetectionState.FACE_TOO_FAR);

                            } else {

                                updateState(FaceDetectionState.FACE_NOT_DETECTED);
                            }

                        } else {

                            updateState(FaceDetectionState.FACE_NOT_DETECTED);
                        }
                    }

                } else if (result.size() == 0) {

                    updateState(FaceDetectionState.FACE_NOT_DETECTED);

                } else {

                    updateState(FaceDetectionState.MULTIPLE_FACES);
                }
            }

            // Released whether or not a face was found.
            if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {

                rotatedBitmap.recycle();
            }

        } else {

            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();
            }
        }

        // Reset only after the bitmaps are released; an exception during processing leaves it
        // unchanged.
        readyForFrame = true;
    }
}
