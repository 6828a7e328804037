// Stand-in for CameraX camera2's DeviceQuirks holder (R8-renamed), from its callers in TypedWrapper.java;
// it hands on to the served DeviceQuirks.
package quirks;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirks;

public final class DeviceQuirkList {
    private DeviceQuirkList() {
    }

    /** The quirks of this device. */
    public static final Quirks quirks = DeviceQuirks.getAll();
}
