// Stand-in for androidx.core's TypefaceCompat (renamed typeface.TypefaceCompat; its impl field is private in the
// served core), from its callers in app/tasks3/DispatchRunnable.kt.
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/** Typeface helpers; [impl] makes typefaces from provider fonts. */
object TypefaceCompat {
    @JvmField
    val impl: Impl = Impl()

    /** The platform's typeface maker. */
    class Impl {
        /** createFromFontInfo(context, fonts, style), by the served TypefaceCompat. */
        fun e(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
