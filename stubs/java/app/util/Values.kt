// Stand in for library helpers under renamed names: app.util.ValueConsumer (androidx.core's
// Consumer) and app.util.ValuePair (androidx.core.util.Pair, compared as its two values).
package app.util

/** Takes a value. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}

/** Two values. */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
