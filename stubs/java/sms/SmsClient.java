// Stand-in for Play services' SMS retriever client implementation (R8-renamed, not served), from its callers in CameraWrapper.kt.
package sms;

/** A connected client; getService gives the service proxy. */
public class SmsClient {
    private final Object service;

    public SmsClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
