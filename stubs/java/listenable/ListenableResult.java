// Stand-in for Guava's ListenableFuture under an R8 name, from its callers in CallbackDispatcher.kt.
package listenable;

public interface ListenableResult {
}
