// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (not served): its report encoder, from its callers in MultiplexedCallback.kt.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
    private DataTransportCrashlyticsReportSender() {
    }

    /** The report encoded as UTF-8 bytes. */
    public static byte[] a(CrashlyticsReport report) {
        return report.text.getBytes(StandardCharsets.UTF_8);
    }
}
