// Stand-in for CameraX's image-info values (tag bundle, timestamp; R8-renamed), from its callers in CameraWrapper.kt.
package tags;

import camera.ImageTags;

/** The values an image's info is made of. */
public final class CaptureInfo {
    public final Object source;
    public final ImageTags tags;
    public final long timestamp;

    public CaptureInfo(Object source, ImageTags tags, long timestamp) {
        this.source = source;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
