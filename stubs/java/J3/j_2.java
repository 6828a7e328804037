// Stand-in for Play services' ResolvableApiException (renamed J3.j_2, not served), from its callers in com/mirofen/utils/LocationSettingsFailureListener.kt.
package J3;

import com.google.android.gms.common.api.Status;

/**
 * Extends Exception directly, whereas Play services' ResolvableApiException extends ApiException.
 */
public class j_2 extends Exception {
    /** The status, with its resolution. */
    public final Status X;

    public j_2(Status status) {
        super(status.getMessage());
        this.X = status;
    }
}
