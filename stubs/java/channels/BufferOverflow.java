// Stand-in for kotlinx.coroutines.channels.BufferOverflow (renamed).
package channels;

public enum BufferOverflow {
    SUSPEND,
    /**
     * kotlinx.coroutines also has DROP_LATEST, which this stub lacks.
     */
    DROP_OLDEST
}
