// Stand-in for CameraX view's PreviewViewImplementation.OnSurfaceNotInUseListener (renamed), from its callers in app/callbacks/DeferredRunnable.kt.
package app.callbacks;

/** Told when a preview's surface is no longer used; no member of it is called. */
public interface SurfaceListener<T> {
}
