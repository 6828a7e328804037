// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement (renamed): an element under a key.
package contexts;

public abstract class ContextElementBase implements ExecutionContext {
    public final Object key;

    public ContextElementBase(Object key) {
        this.key = key;
    }
}
