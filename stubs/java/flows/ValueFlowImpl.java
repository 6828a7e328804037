// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (renamed; value read as current()).
package flows;

public class ValueFlowImpl<T> {
    private volatile T value;

    public ValueFlowImpl(T initial) {
        this.value = initial;
    }

    public T current() {
        return value;
    }
}
