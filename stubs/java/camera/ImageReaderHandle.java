// Stand-in for CameraX's ImageReaderProxy with renamed members, from its callers in CameraWrapper.kt.
package camera;

import android.view.Surface;

import camerause.ImageSource;
import cameracore.ImageAvailableListener;
import image.ImageHandle;

import java.util.concurrent.Executor;

/** An image reader. */
public interface ImageReaderHandle extends ImageSource {
    int getFormat();

    int getMaxImages();

    void close();

    Surface getSurface();

    int getHeight();

    ImageHandle getLatestImage();

    void addListener(ImageAvailableListener listener, Executor executor);

    void flush();

    int getImageFormat();

    ImageHandle getImage();
}
