// Stand-in for CameraX's PreviewViewMeteringPointFactory (R8-renamed), from its callers in TypedWrapper.java.
package preview;

import android.graphics.Rect;

/** Maps view points to sensor points; holds the sensor's active area (guarded by this object). */
public class MeteringPointMapper {
    public Rect sensorRect;
}
