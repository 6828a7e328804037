// Stand-in for kotlinx.coroutines.channels.BufferedChannel (renamed): its capacity only; no send or
// receive is called here.
package channels;

public class BufferedChannel<E> {
    public final int capacity;
    public final Object onUndeliveredElement;

    public BufferedChannel(int capacity, Object onUndeliveredElement) {
        this.capacity = capacity;
        this.onUndeliveredElement = onUndeliveredElement;
    }
}
