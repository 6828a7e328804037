// Stand-in for androidx.core's TextDirectionHeuristicsCompat.FirstStrong (R8-renamed), from its callers in CallbackHolder.kt.
package app.text;

/** The text direction algorithms. */
public final class TextDirections {
    private TextDirections() {
    }

    /** The first-strong algorithm (FirstStrong.INSTANCE): the first strong character decides. */
    public static final DirectionAlgorithm defaultDirection = new DirectionAlgorithm() {
    };
}
