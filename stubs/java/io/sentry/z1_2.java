// Stand-in for io.sentry.SentryBaseEvent (R8-renamed, obfuscated fields): X eventId, Y contexts,
// Z sdk, a0 request, b0 tags, c0 release, d0 environment, e0 platform, f0 user, h0 serverName,
// i0 dist, j0 breadcrumbs, k0 debugMeta, l0 extra.
package io.sentry;

import io.sentry.protocol.D_2;
import io.sentry.protocol.d_2;
import io.sentry.protocol.m_2;
import io.sentry.protocol.q_2;
import io.sentry.protocol.s_2;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class z1_2 {
    public s_2 X;
    public final Contexts Y = new Contexts();
    public q_2 Z;
    public m_2 a0;
    public Map b0;
    public String c0;
    public String d0;
    public String e0;
    public D_2 f0;
    public String h0;
    public String i0;
    public List<Object> j0;
    public d_2 k0;
    public Map l0;

    /** Stand-in for io.sentry.protocol.Contexts; k is putAll. */
    public static class Contexts extends ConcurrentHashMap<String, Object> {
        public void k(Contexts other) {
            if (other != null) {
                putAll(other);
            }
        }
    }
}
