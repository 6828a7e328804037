// Stand-in for kotlin's UnsafeLazyImpl (R8-renamed): computes the value once, without a lock.
package lazy;

import functions.NoArgFunction;

public final class SynchronizedLazy<T> implements Lazy<T> {
    public NoArgFunction initializer;
    public Object value;

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        if (value == UninitializedValue.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return (T) value;
    }
}
