/*
 * Holds the face-capture options: liveness mode, camera facing, UI text, behaviour switches and a
 * client reference id. The allow flags and the error-response flag are strings rather than
 * booleans. Their setters accept only the exact values "yes" or "no" and otherwise leave the
 * current value untouched, so a bad input keeps the default. All other setters store whatever they
 * are given, null included. The class is Serializable, and its two nested enums serialize by
 * constant name.
 */
package ai.syvevia.faceclient.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DTFaceConfig implements Serializable {

    //SDK UI UX
    private LivenessMode mode = LivenessMode.TEXTURELIVENESS;
    /**
     * Front camera unless setFacing is called; setFacing(null) would replace this default with
     * null.
     */
    private CameraFacing facing = CameraFacing.FRONT;
    private boolean shouldShowInstructionPage = false;
    /**
     * The text fields have no default and stay null until their setters run.
     */
    private String faceCaptureTitle;
    private String faceLiveDescription;
    private String faceNonLiveDescription;
    private String moveCameraAwayDescription;
    private String moveCameraClosureDescription;
    private String multipleFacesDescription;
    private String faceEyesClosedDescription;
    /**
     * String flags that start at the values shown; through their setters they can only ever hold
     * "yes" or "no".
     */
    private String allowEyesClosed = "no";
    private String allowMultipleFaces = "no";
    private String allowBlurFace = "yes";
    private String allowFaceMask = "no";
    private String allowOccludedFace = "no";
    private String allowNonAlignedFace = "yes";
    private String allowLowLightImage = "yes";
    /**
     * Starts as an empty string, but setClientRefId stores null or any other string without
     * checks.
     */
    private String clientRefId = "";
    private boolean showPoweredBy = true;
    private boolean autoCaptureEnabled = false;
    /**
     * Read through shouldUseCameraX rather than an is- or get-prefixed getter.
     */
    private boolean useCameraX = true;
    private String responseInError = "no";

    public String getClientRefId() {
        return clientRefId;
    }

    public String getFaceCaptureTitle() {
        return faceCaptureTitle;
    }

    public String getFaceEyesClosedDescription() {
        return faceEyesClosedDescription;
    }

    public String getFaceLiveDescription() {
        return faceLiveDescription;
    }

    public String getFaceNonLiveDescription() {
        return faceNonLiveDescription;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public LivenessMode getMode() {
        return mode;
    }

    public String getMoveCameraAwayDescription() {
        return moveCameraAwayDescription;
    }

    public String getMoveCameraClosureDescription() {
        return moveCameraClosureDescription;
    }

    public String getMultipleFacesDescription() {
        return multipleFacesDescription;
    }

    /**
     * The is-prefixed getters for the flags return the "yes"/"no" string, not a boolean, so
     * callers must compare text.
     */
    public String isAllowBlurFace() {
        return allowBlurFace;
    }

    public String isAllowEyesClosed() {
        return allowEyesClosed;
    }

    public String isAllowFaceMask() {
        return allowFaceMask;
    }

    public String isAllowLowLightImage() {
        return allowLowLightImage;
    }

    public String isAllowMultipleFaces() {
        return allowMultipleFaces;
    }

    public String isAllowNonAlignedFace() {
        return allowNonAlignedFace;
    }

    public String isAllowOccludedFace() {
        return allowOccludedFace;
    }

    public boolean isAutoCaptureEnabled() {
        return autoCaptureEnabled;
    }

    public String isResponseInError() {
        return responseInError;
    }

    public boolean isShouldShowInstructionPage() {
        return shouldShowInstructionPage;
    }

    public boolean isShowPoweredBy() {
        return showPoweredBy;
    }

    /**
     * The match is case-sensitive and exact: "Yes", "YES", "" and null are all ignored, so
     * setAllowBlurFace("Yes") leaves the default "yes" in place.
     */
    public void setAllowBlurFace(String allowBlurFace) {
        if (allowBlurFace != null) {
            if (allowBlurFace.equals("yes") || allowBlurFace.equals("no")) {
                this.allowBlurFace = allowBlurFace;
            }
        }
    }

    /**
     * Same check as above, so setAllowEyesClosed("true") keeps the default "no".
     */
    public void setAllowEyesClosed(String allowEyesClosed) {
        if (allowEyesClosed != null) {
            if (allowEyesClosed.equals("yes") || allowEyesClosed.equals("no")) {
                this.allowEyesClosed = allowEyesClosed;
            }
        }
    }

    public void setAllowFaceMask(String allowFaceMask) {
        if (allowFaceMask != null) {
            if (allowFaceMask.equals("yes") || allowFaceMask.equals("no")) {
                this.allowFaceMask = allowFaceMask;
            }
        }
    }

    public void setAllowLowLightImage(String allowLowLightImage) {
        if (allowLowLightImage != null) {
            if (allowLowLightImage.equals("yes") || allowLowLightImage.equals("no")) {
                this.allowLowLightImage = allowLowLightImage;
            }
        }
    }

    public void setAllowMultipleFaces(String allowMultipleFaces) {
        if (allowMultipleFaces != null) {
            if (allowMultipleFaces.equals("yes") || allowMultipleFaces.equals("no")) {
                this.allowMultipleFaces = allowMultipleFaces;
            }
        }
    }

    public void setAllowNonAlignedFace(String allowNonAlignedFace) {
        if (allowNonAlignedFace != null) {
            if (allowNonAlignedFace.equals("yes") || allowNonAlignedFace.equals("no")) {
                this.allowNonAlignedFace = allowNonAlignedFace;
            }
        }
    }

    public void setAllowOccludedFace(String allowOccludedFace) {
        if (allowOccludedFace != null) {
            if (allowOccludedFace.equals("yes") || allowOccludedFace.equals("no")) {
                this.allowOccludedFace = allowOccludedFace;
            }
        }
    }

    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        this.autoCaptureEnabled = autoCaptureEnabled;
    }

    /**
     * Unlike the flag setters, this replaces the "" default with any value, including null.
     */
    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public void setFaceCaptureTitle(String faceCaptureTitle) {
        this.faceCaptureTitle = faceCaptureTitle;
    }

    public void setFaceEyesClosedDescription(String faceEyesClosedDescription) {
        this.faceEyesClosedDescription = faceEyesClosedDescription;
    }

    public void setFaceLiveDescription(String faceLiveDescription) {
        this.faceLiveDescription = faceLiveDescription;
    }

    public void setFaceNonLiveDescription(String faceNonLiveDescription) {
        this.faceNonLiveDescription = faceNonLiveDescription;
    }

    public void setFacing(CameraFacing facing) {
        this.facing = facing;
    }

    /**
     * Writes the field that getMode returns; the setter and getter names do not match.
     */
    public void setLivenessMode(LivenessMode mode) {
        this.mode = mode;
    }

    public void setMoveCameraAwayDescription(String moveCameraAwayDescription) {
        this.moveCameraAwayDescription = moveCameraAwayDescription;
    }

    public void setMoveCameraClosureDescription(String moveCameraClosureDescription) {
        this.moveCameraClosureDescription = moveCameraClosureDescription;
    }

    public void setMultipleFacesDescription(String multipleFacesDescription) {
        this.multipleFacesDescription = multipleFacesDescription;
    }

    /**
     * Uses the same exact "yes"/"no" check as the allow setters, so any other input keeps the
     * default "no".
     */
    public void setResponseInError(String responseInError) {
        if (responseInError != null) {
            if (responseInError.equals("yes") || responseInError.equals("no")) {
                this.responseInError = responseInError;
            }
        }
    }

    public void setShouldShowInstructionPage(boolean shouldShowInstructionPage) {
        this.shouldShowInstructionPage = shouldShowInstructionPage;
    }

    public void setShowPoweredBy(boolean showPoweredBy) {
        this.showPoweredBy = showPoweredBy;
    }

    public void setUseCameraX(boolean useCameraX) {
        this.useCameraX = useCameraX;
    }

    public boolean shouldUseCameraX() {
        return useCameraX;
    }


    @Keep
    public enum CameraFacing {
        FRONT, BACK
    }

    /**
     * The default mode is TEXTURELIVENESS; NONE is the only other choice.
     */
    @Keep
    public enum LivenessMode {
        NONE, TEXTURELIVENESS
    }
}
