/*
 * A font weight restricted to 1 through 1000, ordered and compared purely by its number. The
 * companion exposes shared Normal (400) and SemiBold (600) instances. Because equality is by
 * value, FontWeight(400) equals Normal.
 */
package typeface

import app.collections.ArraysSupport
import validation.Precondition

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // Both ends are inclusive: 1 and 1000 pass, while 0 or 1001 reach Precondition.fail with
        // the offending value in the message.
        if (weight !in 1..1000) {
            Precondition.fail("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    /**
     * The weight itself is the hash, which is consistent with equals comparing only weight.
     */
    override fun hashCode() = weight

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {

        val Normal: FontWeight

        val SemiBold: FontWeight

        init {
            val thin = FontWeight(100)

            val extraLight = FontWeight(200)

            val light = FontWeight(300)

            Normal = FontWeight(400)

            val medium = FontWeight(500)

            SemiBold = FontWeight(600)

            val bold = FontWeight(700)

            val extraBold = FontWeight(800)

            val black = FontWeight(900)

            ArraysSupport.asList(thin, extraLight, light, Normal, medium, SemiBold, bold, extraBold, black)
        }
    }
}
