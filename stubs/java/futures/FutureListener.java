// Stand-in for CameraX's FutureCallback (R8-renamed), from its callers in TypedWrapper.java.
package futures;

/** Told how a future ended. */
public interface FutureListener {
    void onSuccess(Object result);

    void onError(Throwable th);
}
