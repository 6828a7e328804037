// Stand-in for CameraX's ImageReaderProxy under an obfuscated Play services name, from its callers in DispatchRunnable2.kt and CameraWrapper.kt.
package com.google.android.gms.internal.measurement;

import android.view.Surface;

import camerause.ImageSource;
import cameracore.ImageAvailableListener;
import image.ImageHandle;

import java.util.concurrent.Executor;

/** An image reader. */
public interface R1_2 extends ImageSource {
    /** getWidth. */
    int E();

    /** getMaxImages. */
    int u();

    void close();

    /** getSurface. */
    Surface l();

    /** getHeight. */
    int i();

    /** acquireLatestImage. */
    ImageHandle r();

    /** setOnImageAvailableListener. */
    void s(ImageAvailableListener listener, Executor executor);

    /** clearOnImageAvailableListener. */
    void z();

    /** getImageFormat. */
    int e();

    /** acquireNextImage. */
    ImageHandle H();
}
