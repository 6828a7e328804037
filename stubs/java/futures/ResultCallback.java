// Stand-in for CameraX's FutureCallback (onFailure renamed onError), from its callers in CameraWrapper.kt.
package futures;

/** Told how a future ended. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable t);
}
