// Stand-in for Crashlytics' CrashlyticsReport (not served): a report's text, from its callers in MultiplexedCallback.kt.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    public String text = "";
}
