// Stand-in for CameraX's SurfaceRequest (R8-renamed), from its callers in TypedWrapper.java.
package shared;

import app.callbacks.TypedCallback;

import device.CameraHandle;

import java.util.concurrent.Executor;

/** A preview's request for a surface: the camera it comes from and who hears of transformation changes. */
public class SurfaceRequestData {
    public final CameraHandle camera;
    private Executor listenerExecutor;
    private TypedCallback transformationListener;

    public SurfaceRequestData(CameraHandle camera) {
        this.camera = camera;
    }

    /** Sets who is told of transformation changes, and on which executor. */
    public void setTransformationListener(Executor executor, TypedCallback listener) {
        this.listenerExecutor = executor;
        this.transformationListener = listener;
    }

    public Executor getListenerExecutor() {
        return listenerExecutor;
    }

    public TypedCallback getTransformationListener() {
        return transformationListener;
    }
}
