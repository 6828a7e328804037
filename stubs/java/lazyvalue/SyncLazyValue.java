// Stands in for kotlin's synchronized lazy value; it hands on to kotlin's lazy(). One getValue() serves both
// LazyValue and kotlin.Lazy, so code that casts the holder to Lazy reads the same value.
package lazyvalue;

import kotlin.Lazy;

/** A synchronized lazy value that is both a LazyValue and a kotlin.Lazy. */
public final class SyncLazyValue implements LazyValue, Lazy<Object> {
    private final Lazy<Object> lazy;

    public SyncLazyValue(Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
