// Stand-in for CameraX's SettableImageProxy (R8-renamed), from its callers in CameraWrapper.kt.
package image;

import android.util.Size;

import metadata.ImageMetadata;

/** An image with its own size and info; closing it closes the image it wraps. */
public final class WrappedImage implements ImageHandle {
    private final ImageHandle image;
    private final Size size;
    private final ImageMetadata info;

    public WrappedImage(ImageHandle image, Size size, ImageMetadata info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageMetadata getImageInfo() {
        return info;
    }
}
