// Stand-in for CameraX's PreviewView internals under their obfuscated names (the real class keeps them
// package-private), from its callers in TypedWrapper.java.
package preview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.CameraInfo;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.StreamStateObserver;

import shared.SurfaceRequestData;

import java.util.concurrent.atomic.AtomicReference;

/** The preview view: its mode, renderer, flash overlay, stream state and metering. */
public class PreviewView extends FrameLayout {
    /** The implementation mode asked for. */
    public RenderMode a0 = RenderMode.PERFORMANCE;
    /** The renderer in use, if any. */
    public PreviewRenderer b0;
    /** The screen-flash overlay, a child added on the first surface request. */
    public View c0;
    /** The preview transformation handed to each renderer. */
    public Object d0;
    /** The stream state the view reports. */
    public final MutableLiveData<androidx.camera.view.PreviewView.StreamState> f0 =
            new MutableLiveData<>(androidx.camera.view.PreviewView.StreamState.IDLE);
    /** The stream state observer of the current camera. */
    public final AtomicReference<StreamStateObserver> g0 = new AtomicReference<>();
    /** The metering point factory. */
    public final MeteringPointMapper h0 = new MeteringPointMapper();
    /** The info of the camera last bound. */
    public CameraInfo i0;

    public PreviewView(Context context) {
        super(context);
        c0 = new View(context);
    }

    /** Whether the request needs the TextureView path (shouldUseTextureView). */
    public static boolean b(SurfaceRequestData request, RenderMode mode) {
        return Build.VERSION.SDK_INT <= 24 || mode == RenderMode.COMPATIBLE;
    }
}
