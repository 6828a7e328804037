// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (R8-renamed), from its callers in CallbackDispatcher.kt.
package androidx.concurrent.futures;

/** attachCompleter: takes the completer of a new future and returns a label for it. */
public interface l_2 {
    Object A(k_2<?> completer);
}
