// Stands in for Material's BottomSheetDialog under its obfuscated name.
package r4

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet dialog with the given theme. */
open class f_2(context: Context, theme: Int) : BottomSheetDialog(context, theme)
