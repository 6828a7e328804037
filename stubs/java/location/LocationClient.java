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
}
