/*
 * Immutable toolbar appearance settings; the annotated getters let lint check color ints and a
 * style resource id.
 */
package app.viewer

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

internal data class ToolbarStyle(
    val showToolbar: Boolean,
    @get:ColorInt val toolbarColor: Int,
    val backIcon: Drawable?,
    @get:StyleRes val titleTextStyle: Int,
    val titleBehavior: TitleBehavior,
    @get:ColorInt val downloadIconTint: Int
)
