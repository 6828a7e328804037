// Stand-in for a library Runnable (R8-renamed), from its callers in TypedWrapper.java.
package runners;

public interface PendingRunnable extends Runnable {
}
