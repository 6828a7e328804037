// Stand-in for CameraX's TagBundle (R8-renamed), from its callers in CameraWrapper.kt.
package camera;

import java.util.Collections;
import java.util.Map;

/** Tags attached to a capture; EMPTY holds none. */
public final class ImageTags {
    public static final ImageTags EMPTY = new ImageTags(Collections.emptyMap());

    public final Map<String, Object> tags;

    public ImageTags(Map<String, Object> tags) {
        this.tags = tags;
    }
}
