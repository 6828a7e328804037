// Stand-in for dlib's native face detector (com.tzutalin.dlib.FaceDet), a device here: there is no native
// library, so it sees the one face a selfie shows, centred in the frame, a third of its shorter side wide.
package ai.syvevia.faceclient.facedetection;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FaceDet {

    public List<VisionDetRet> detect(Bitmap bitmap) {
        List<VisionDetRet> faces = new ArrayList<>();
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) return faces;
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3;
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        faces.add(new VisionDetRet("face", 1f, left, top, left + side, top + side));
        return faces;
    }

    public void release() {
    }
}
