// Stand-in for CameraX's PreviewStreamStateObserver (R8-renamed), from its callers in TypedWrapper.java.
package app.callbacks;

import androidx.camera.core.CameraInfo;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.MutableLiveData;

import preview.PreviewRenderer;

/** Watches a camera's state for the preview: the camera, the stream state it reports, the renderer. */
public class StreamStateObserver {
    public final CameraInfo cameraInfo;
    public final MutableLiveData<PreviewView.StreamState> streamState;
    public final PreviewRenderer renderer;

    public StreamStateObserver(CameraInfo cameraInfo, MutableLiveData<PreviewView.StreamState> streamState,
            PreviewRenderer renderer) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.renderer = renderer;
    }
}
