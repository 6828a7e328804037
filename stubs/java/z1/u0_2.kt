// Stands in for androidx.core.view.WindowInsetsCompat under its obfuscated name z1.u0_2: a holds its
// implementation, whose f(typeMask) is getInsets, giving androidx.core.graphics.Insets with the
// obfuscated fields a, b, c, d (left, top, right, bottom). Hands on to the real WindowInsetsCompat.
package z1

import androidx.core.view.WindowInsetsCompat

/** The insets of a window, as the real WindowInsetsCompat gives them. */
class u0_2(val compat: WindowInsetsCompat) {
    @JvmField
    val a = Impl(compat)

    /** WindowInsetsCompat's implementation. */
    class Impl(private val compat: WindowInsetsCompat) {
        /** getInsets(typeMask). */
        fun f(typeMask: Int): Bounds {
            val insets = compat.getInsets(typeMask)
            return Bounds(insets.left, insets.top, insets.right, insets.bottom)
        }
    }

    /** androidx.core.graphics.Insets: a left, b top, c right, d bottom. */
    class Bounds(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
}
