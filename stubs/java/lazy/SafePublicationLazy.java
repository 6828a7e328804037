// Stand-in for kotlin's SafePublicationLazyImpl (renamed): the initializer may run more than once,
// the first value stored wins.
package lazy;

import functions.NoArgFunction;
import java.util.concurrent.atomic.AtomicReference;

public final class SafePublicationLazy<T> implements Lazy<T> {
    public volatile NoArgFunction initializer;
    public volatile Object value;

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value;
        if (current != UninitializedValue.INSTANCE) return (T) current;
        NoArgFunction init = initializer;
        if (init != null) {
            Object computed = init.invoke();
            synchronized (this) {
                if (value == UninitializedValue.INSTANCE) {
                    value = computed;
                    initializer = null;
                }
            }
        }
        return (T) value;
    }
}
