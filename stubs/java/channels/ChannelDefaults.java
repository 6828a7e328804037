// Stand-in for kotlinx.coroutines.channels.Channel.Factory's default buffer size (renamed).
package channels;

public final class ChannelDefaults {
    /**
     * Fixed here; kotlinx.coroutines reads it from a system property.
     */
    public static final int defaultCapacity = 64;

    private ChannelDefaults() {
    }
}
