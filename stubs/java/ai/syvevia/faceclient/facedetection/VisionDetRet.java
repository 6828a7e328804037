// Stand-in for dlib's detection result (com.tzutalin.dlib.VisionDetRet): a labelled box.
package ai.syvevia.faceclient.facedetection;

public class VisionDetRet {
    private final String label;
    private final float confidence;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public VisionDetRet(String label, float confidence, int left, int top, int right, int bottom) {
        this.label = label;
        this.confidence = confidence;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
