// Stand-in for the Callable a Crashlytics worker task runs (R8-renamed), from its callers in CallbackDispatcher.kt.
package tasks;

/** Work that gives a result. */
public interface ContinuationSource {
    Object call() throws Exception;
}
