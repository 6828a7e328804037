// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (R8-renamed), from its callers in CallbackHolder.kt.
package app.text;

/** An algorithm that decides a text's direction. */
public interface DirectionAlgorithm {
}
