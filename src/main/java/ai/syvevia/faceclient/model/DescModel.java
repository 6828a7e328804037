/*
 * Holds six face-state message strings (live, non-live, eyes closed, multiple faces, move away,
 * move closer) and converts them to and from an Android Bundle. The String overload of parseThis
 * packs raw strings into a Bundle under fixed keys; the Context overload reads those keys back and
 * hands them to the constructor, which replaces any null or empty value with a string resource. A
 * Bundle built by one and read by the other therefore round-trips, with blanks filled from
 * resources.
 */
package ai.syvevia.faceclient.model;

import com.mirofen.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Fields are final and set only in the constructor, so each getter returns either the caller's
 * non-empty text or the resource text.
 */
public class DescModel {
    private final String faceLiveDesc, faceNonLiveDesc, faceEyesClosedDesc, multipleFacesDesc,
            moveCameraAwayDesc, moveCameraClosureDesc;

    /**
     * A null bundle takes the same path as six empty strings, so every description comes from the
     * resource defaults.
     */
    public static DescModel parseThis(Context context, Bundle bundle) {
        if (bundle == null) {
            return new DescModel(context,
                    "", "", "",
                    "", "", "");
        }
        // Bundle.getString returns null for a missing key, and TextUtils.isEmpty treats that null
        // as empty, so the default is used.
        String faceLiveDesc = bundle.getString("DT_FACE_LIVE_DESC");
        String faceNonLiveDesc = bundle.getString("DT_FACE_NON_LIVE_DESC");
        String faceEyesClosedDesc = bundle.getString("DT_FACE_EYES_CLOSED_DESC");
        String multipleFacesDesc = bundle.getString("DT_MULTIPLE_FACES_DESC");
        String moveCameraAwayDesc = bundle.getString("DT_MOVE_CAMERA_AWAY_DESC");
        String moveCameraClosureDesc = bundle.getString("DT_MOVE_CAMERA_CLOSURE_DESC");
        return new DescModel(context,
                faceLiveDesc, faceNonLiveDesc, faceEyesClosedDesc,
                multipleFacesDesc, moveCameraAwayDesc, moveCameraClosureDesc);
    }

    /**
     * Writes each argument under the key the Context overload reads, so the key strings in both
     * methods must stay identical; a null argument is stored as null and later becomes the
     * default.
     */
    public static Bundle parseThis(String faceLiveDesc, String faceNonLiveDesc, String faceEyesClosedDesc,
                                   String multipleFacesDesc, String moveCameraAwayDesc, String moveCameraClosureDesc) {
        Bundle b = new Bundle();
        b.putString("DT_FACE_LIVE_DESC", faceLiveDesc);
        b.putString("DT_FACE_NON_LIVE_DESC", faceNonLiveDesc);
        b.putString("DT_FACE_EYES_CLOSED_DESC", faceEyesClosedDesc);
        b.putString("DT_MULTIPLE_FACES_DESC", multipleFacesDesc);
        b.putString("DT_MOVE_CAMERA_AWAY_DESC", moveCameraAwayDesc);
        b.putString("DT_MOVE_CAMERA_CLOSURE_DESC", moveCameraClosureDesc);
        return b;
    }

    public DescModel(Context context, String faceLiveDesc, String faceNonLiveDesc, String faceEyesClosedDesc,
                     String multipleFacesDesc, String moveCameraAwayDesc, String moveCameraClosureDesc) {
        // Empty values fall back to the default string resources
        this.faceLiveDesc = TextUtils.isEmpty(faceLiveDesc) ? context.getString(R.string.dt_face_live_desc) : faceLiveDesc;
        this.faceNonLiveDesc = TextUtils.isEmpty(faceNonLiveDesc) ? context.getString(R.string.dt_face_non_live_desc) : faceNonLiveDesc;
        this.faceEyesClosedDesc = TextUtils.isEmpty(faceEyesClosedDesc) ? context.getString(R.string.dt_eyes_closed_desc) : faceEyesClosedDesc;
        this.multipleFacesDesc = TextUtils.isEmpty(multipleFacesDesc) ? context.getString(R.string.dt_multiple_faces_desc) : multipleFacesDesc;
        this.moveCameraAwayDesc = TextUtils.isEmpty(moveCameraAwayDesc) ? context.getString(R.string.dt_move_camera_away_desc) : moveCameraAwayDesc;
        this.moveCameraClosureDesc = TextUtils.isEmpty(moveCameraClosureDesc) ? context.getString(R.string.dt_move_camera_closer_desc) : moveCameraClosureDesc;
    }

    public String getFaceEyesClosedDesc() {
        return faceEyesClosedDesc;
    }

    public String getFaceLiveDesc() {
        return faceLiveDesc;
    }

    public String getFaceNonLiveDesc() {
        return faceNonLiveDesc;
    }

    public String getMoveCameraAwayDesc() {
        return moveCameraAwayDesc;
    }

    public String getMoveCameraClosureDesc() {
        return moveCameraClosureDesc;
    }

    public String getMultipleFacesDesc() {
        return multipleFacesDesc;
    }
}
