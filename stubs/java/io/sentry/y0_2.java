// Stand-in for io.sentry.ObjectReader (R8-renamed, obfuscated members): e0 nextListOrNull,
// k0 nextOrNull, m0 nextStringOrNull, j0 nextObjectOrNull.
package io.sentry;

import java.util.List;

public interface y0_2 {
    List<Object> e0(Q_2 logger, Object deserializer);

    Object k0(Q_2 logger, Object deserializer);

    String m0();

    Object j0();
}
