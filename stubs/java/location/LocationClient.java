// Stand-in for Play services' location client internals: no Play services here, so it offers no feature and no service.
package location;

import feature.ApiFeature;

public class LocationClient {
    public ApiFeature[] getAvailableFeatures() {
        return null;
    }

    public Object getService() {
        return null;
    }

    /** Asks for location updates for the callback: none come without Play services; false says so. */
    public Object requestUpdates(com.google.android.gms.location.LocationRequest request, Object callback, android.os.Looper looper) {
        return Boolean.FALSE;
    }

    /** Stops the callback's updates (there are none). */
    public void removeUpdates(Object callback) {
    }
}
