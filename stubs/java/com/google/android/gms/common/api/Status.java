// Stand-in for Play services' Status (not served): a status code and its message.
package com.google.android.gms.common.api;

public final class Status {
    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
    /** The resolution (a PendingIntent that fixes the failure), or null for none. */
    public android.app.PendingIntent Z;
}
