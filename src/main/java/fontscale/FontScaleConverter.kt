package fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Maps sp to dp piecewise-linearly over paired tables. fromSpValues must be ascending, because
 * convert relies on binarySearch.
 */
class FontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray
) : ScaleConverter {
    init {
        require(fromSpValues.size == toDpValues.size && !fromSpValues.isEmpty()) { "Array lengths must match and be nonzero" }
    }

    override fun convert(f: Float): Float {
        // Negative input is looked up by magnitude, and its sign is restored on the result.
        val unsignedFontScale = abs(f)
        val sign = sign(f)

        // Search for unsignedFontScale in fromSpValues
        var index = fromSpValues.binarySearch(unsignedFontScale)
        if (index >= 0) {
            // Found an exact match
            return sign * toDpValues[index]
        }

        // We didn't find an exact match, so pick the interval from "fromSpValues" +
        // "toDpValues" that contains "f". The insertion point is the first element
        // greater than the key, so we need to subtract by 1 to get the "lower"
        // element of the pair. It is perfectly valid for this index to be -1.
        index = -(index + 1) - 1
        // Past the last entry the result scales by the last pair's ratio. With fromSp [10, 20] and
        // toDp [10, 30], f = 40 gives 30 / 20 * 40 = 60. Because f is used here and not its
        // absolute value, the sign carries through.
        return if (index >= fromSpValues.size - 1) {
            // We are larger than the max item. We error on the side of caution
            // and just return a linear conversion based on the last item.
            val fLast = fromSpValues[fromSpValues.size - 1]
            val dpLast = toDpValues[fromSpValues.size - 1]
            if (fLast != 0f) (dpLast / fLast * f) else 0f
        } else {
            val fPrevious: Float
            val dpPrevious: Float
            val fCurrent: Float
            val dpCurrent: Float
            // Below the first entry, interpolation runs from the origin (0, 0) to the first pair.
            if (index == -1) {
                fPrevious = 0f
                dpPrevious = 0f
                fCurrent = fromSpValues[0]
                dpCurrent = toDpValues[0]
            } else {
                fPrevious = fromSpValues[index]
                fCurrent = fromSpValues[index + 1]
                dpPrevious = toDpValues[index]
                dpCurrent = toDpValues[index + 1]
            }
            val dpRange = dpCurrent - dpPrevious
            val fRange = fCurrent - fPrevious
            // A zero-width interval from duplicate sp entries yields dpPrevious instead of
            // dividing by zero. With the tables above, f = 15 gives fraction 0.5 and 10 + 20 * 0.5
            // = 20.
            val fraction = if (fRange == 0f) 0f else (unsignedFontScale - fPrevious) / fRange
            val t = dpRange * fraction.coerceIn(0f, 1f) + dpPrevious
            sign * t
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontScaleConverter) {
            return false
        }
        if (!other.fromSpValues.contentEquals(fromSpValues) || !other.toDpValues.contentEquals(
                toDpValues
            )
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                "}"
    }
}
