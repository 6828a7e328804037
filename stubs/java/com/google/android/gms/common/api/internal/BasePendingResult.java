// Stand-in for Play services' BasePendingResult (not served): a pending result that J(status)
// (forceFailureUnlessReady) fails with a status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult<R> {
    private Status failure;

    /** Fails the result with the status unless it is already set. */
    public final void J(Status status) {
        if (failure == null) {
            failure = status;
        }
    }

    /** The status the result failed with, or null. */
    public final Status failure() {
        return failure;
    }
}
