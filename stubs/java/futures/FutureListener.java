// Stand-in for a future's callback (R8-renamed), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package futures;

/** Told how a future completed. */
public interface FutureListener {
    void onSuccess(Object result);

    void onError(Throwable th);
}
