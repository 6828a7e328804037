// Stand-in for a library callback (renamed app.data.ResultCallback; its library is not identified), from its callers in app/callbacks/DeferredRunnable.kt.
package app.data;

import app.runtime.ResultState;

import java.util.Map;

/** Told of a result and the entry it belongs to. */
public interface ResultCallback {
    void deliver(ResultState state, Map.Entry<?, ?> entry);
}
