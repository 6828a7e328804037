// Stand-in for a library's result listener (renamed resultdispatch.CodeResultListener), from its callers in app/callbacks/DispatchRunnable3.kt.
package resultdispatch;

import java.io.Serializable;

public interface CodeResultListener {
    /** Receives a result for the request code. */
    void onResult(int code, Serializable result);
}
