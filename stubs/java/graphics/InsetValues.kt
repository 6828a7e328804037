// Stands in for androidx.core.graphics.Insets with toCompatInsets under the renamed name fromPlatform; it hands on to it.
package graphics

import androidx.core.graphics.Insets

/** Insets, printed as androidx Insets print. */
class InsetValues private constructor(val insets: Insets) {
    override fun toString(): String = insets.toString()

    companion object {
        @JvmStatic
        fun fromPlatform(insets: android.graphics.Insets): InsetValues = InsetValues(Insets.toCompatInsets(insets))

        /** Insets.of(left, top, right, bottom). */
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int): InsetValues = InsetValues(Insets.of(left, top, right, bottom))
    }
}
