// Stand-in for CameraX's ImmutableImageInfo (R8-renamed), from its callers in CameraWrapper.kt.
package metadata;

import tags.CaptureInfo;

/** An image's info: its capture tags and timestamp. */
public final class ImageMetadata {
    public final CaptureInfo info;

    public ImageMetadata(CaptureInfo info) {
        this.info = info;
    }

    public long getTimestamp() {
        return info.timestamp;
    }
}
