// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (R8-renamed), from its callers in CallbackDispatcher.kt.
package androidx.concurrent.futures;

/** The completer of a future; its value type is T. */
public final class k_2<T> {
}
