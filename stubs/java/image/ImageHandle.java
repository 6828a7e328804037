// Stand-in for CameraX's ImageProxy (R8-renamed), from its callers in CameraWrapper.kt.
package image;

import metadata.ImageMetadata;

/** A camera image. */
public interface ImageHandle extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageMetadata getImageInfo();
}
