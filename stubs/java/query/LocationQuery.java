// Stand-in for Play services' LastLocationRequest (max age, granularity, bypass, impersonation).
package query;

public class LocationQuery {
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final boolean bypass;
    public final Object impersonation;

    public LocationQuery(long maxUpdateAgeMillis, int granularity, boolean bypass, Object impersonation) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.bypass = bypass;
        this.impersonation = impersonation;
    }
}
