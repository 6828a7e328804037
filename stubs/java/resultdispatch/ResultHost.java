// Stand-in for a library class holding a result listener (renamed resultdispatch.ResultHost), from its callers in app/callbacks/DispatchRunnable3.kt.
package resultdispatch;

public class ResultHost {
    /** The listener results go to. */
    public Object receiver;
}
