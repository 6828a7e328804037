package params;

import java.util.Map;

/**
 * What a config prefetch was asked for: the comma-joined client ids fetched, every client id with
 * its secret, the session id and the prefetch count.
 */
public class LivenessConfigParams {
    /**
     * The fetched ids joined by commas; for example, ids a and b give "a,b".
     */
    public String clientId;
    public Map<String, String> cacheKeyMap;
    public String sessionId;
    public int prefetchCount;
}
