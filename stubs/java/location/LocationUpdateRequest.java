// Stand-in for Play services' location update request (parcelled to the service).
package location;

public class LocationUpdateRequest {
    public final int type;
    public final Object request;
    public final Object callback;
    public final Object pendingIntent;
    public final Object tag;

    public LocationUpdateRequest(int type, Object request, Object callback, Object pendingIntent, Object tag) {
        this.type = type;
        this.request = request;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }
}
