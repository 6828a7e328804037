// Stand-in for CameraX's image-available forwarding lambda (R8-merged), from its callers in CameraWrapper.kt.
package internal;

import camerause.ImageSource;
import cameracore.ImageAvailableListener;

/** Passes each image-available call on to a listener, with a given reader as the source. */
public final class ForwardingListener implements ImageAvailableListener {
    private final int kind;
    private final ImageSource source;
    private final ImageAvailableListener listener;

    public ForwardingListener(int kind, ImageSource source, ImageAvailableListener listener) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageSource imageReader) {
        listener.onImageAvailable(source);
    }
}
