// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (R8-renamed), from its callers in DispatchRunnable2.kt.
package cameracore;

import camerause.ImageSource;

/** Told that an image reader has an image ready. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageSource imageReader);
}
