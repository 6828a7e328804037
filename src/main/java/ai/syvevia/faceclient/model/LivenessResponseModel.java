/*
 * Gson-mapped verdicts on an image: booleans for live, eyes closed, correct identification, blur,
 * mask, alignment and multiple faces, plus liveness and mask confidence floats. Every field is a
 * primitive, so a key missing from the JSON leaves false or 0.0f, which cannot be told apart from
 * a real false or zero.
 */
package ai.syvevia.faceclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class LivenessResponseModel implements Serializable {

    /**
     * Exposed through isLive() and setLive(); a missing is_live key reads as not live.
     */
    @SerializedName("is_live")
    private boolean isLive;

    @SerializedName("eye_closed")
    private boolean eyeClosed;

    /**
     * Both confidence values are stored exactly as received; no range check is applied in this
     * class.
     */
    @SerializedName("liveness_confidence")
    private float livenessConfidence;

    @SerializedName("person_image_correctly_identified")
    private boolean personImageCorrectlyIdentified;

    /**
     * Field and getter drop the is_ prefix of the key is_person_image_blurry.
     */
    @SerializedName("is_person_image_blurry")
    private boolean personImageBlurry;

    /**
     * has_mask maps to faceMask and is read through isFaceMask().
     */
    @SerializedName("has_mask")
    private boolean faceMask;

    @SerializedName("mask_confidence")
    private float maskConfidence;

    @SerializedName("is_face_aligned")
    private boolean faceAligned;

    @SerializedName("multiple_face_detected")
    private boolean multipleFaceDetected;

    public float getLivenessConfidence() {
        return livenessConfidence;
    }

    public float getMaskConfidence() {
        return maskConfidence;
    }

    public boolean isEyeClosed() {
        return eyeClosed;
    }

    public boolean isFaceAligned() {
        return faceAligned;
    }

    public boolean isFaceMask() {
        return faceMask;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isMultipleFaceDetected() {
        return multipleFaceDetected;
    }

    public boolean isPersonImageBlurry() {
        return personImageBlurry;
    }

    public boolean isPersonImageCorrectlyIdentified() {
        return personImageCorrectlyIdentified;
    }

    public void setEyeClosed(boolean eyeClosed) {
        this.eyeClosed = eyeClosed;
    }

    public void setFaceAligned(boolean faceAligned) {
        this.faceAligned = faceAligned;
    }

    public void setFaceMask(boolean faceMask) {
        this.faceMask = faceMask;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setLivenessConfidence(float livenessConfidence) {
        this.livenessConfidence = livenessConfidence;
    }

    public void setMaskConfidence(float maskConfidence) {
        this.maskConfidence = maskConfidence;
    }

    public void setMultipleFaceDetected(boolean multipleFaceDetected) {
        this.multipleFaceDetected = multipleFaceDetected;
    }

    public void setPersonImageBlurry(boolean personImageBlurry) {
        this.personImageBlurry = personImageBlurry;
    }

    public void setPersonImageCorrectlyIdentified(boolean personImageCorrectlyIdentified) {
        this.personImageCorrectlyIdentified = personImageCorrectlyIdentified;
    }
}
