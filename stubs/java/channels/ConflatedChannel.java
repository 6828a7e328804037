// Stand-in for kotlinx.coroutines.channels.ConflatedBufferedChannel (renamed): capacity and overflow
// policy only.
package channels;

public class ConflatedChannel<E> extends BufferedChannel<E> {
    public final BufferOverflow onBufferOverflow;

    public ConflatedChannel(int capacity, BufferOverflow onBufferOverflow, Object onUndeliveredElement) {
        // No checks here; kotlinx.coroutines rejects SUSPEND and capacity below 1.
        super(capacity, onUndeliveredElement);
        this.onBufferOverflow = onBufferOverflow;
    }
}
