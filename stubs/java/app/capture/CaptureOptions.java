// Stand-in for CameraX's Camera2ImplConfig.Builder (R8-renamed), from its callers in CallbackHolder.kt.
package app.capture;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/** Capture request options being built. */
public class CaptureOptions {
    private final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

    /** Sets one capture request option, replacing an earlier value. */
    public <T> void set(CaptureRequest.Key<T> key, T value) {
        options.put(key, value);
    }
}
