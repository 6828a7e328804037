// Stand-in for Guava's ListenableFuture (R8-renamed, without its type argument), from its callers in CallbackHolder.kt.
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that takes listeners. */
public interface ListenableTask extends ListenableFuture<Object> {
}
