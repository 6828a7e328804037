// Stand-in for CameraX's CameraCharacteristicsCompat: reads keys from the platform characteristics.
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsHolder {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsHolder(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics == null ? null : characteristics.get(key);
    }
}
