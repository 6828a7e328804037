// Stand-in for Play services' RemoteCall (R8-renamed), from its callers in CameraWrapper.kt.
package remote;

/** A call made on a connected service client; the result goes to the listener. */
public interface ServiceCall {
    void requestSmsRetriever(Object client, Object resultListener);
}
