// Stand-in for kotlin's SynchronizedLazyImpl (R8-renamed): computes the value once under a lock.
package lazy;

import functions.NoArgFunction;

public final class DialogHolder<T> implements Lazy<T> {
    private NoArgFunction initializer;
    private Object value = UninitializedValue.INSTANCE;

    public DialogHolder(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T getValue() {
        if (value == UninitializedValue.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return (T) value;
    }
}
