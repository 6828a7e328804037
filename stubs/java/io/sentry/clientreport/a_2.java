// Stand-in for an R8-merged Sentry deserializer class (kinds 8 DebugMeta, 17 Request, 19 SdkVersion,
// 21 SentryId, 29 User); c is Contexts.Deserializer.deserialize, which reads nothing here.
package io.sentry.clientreport;

import io.sentry.Q_2;
import io.sentry.y0_2;
import io.sentry.z1_2;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public static z1_2.Contexts c(y0_2 reader, Q_2 logger) {
        // Always throws here, where Sentry's deserializer reads the contexts object.
        throw new UnsupportedOperationException("Sentry contexts deserializer stand-in");
    }
}
