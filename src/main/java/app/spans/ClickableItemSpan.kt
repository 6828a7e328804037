package app.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mirofen.utils.ClickableItem

/**
 * Runs the item's action on a tap and keeps the item's colour, underlined.
 */
class ClickableItemSpan(private val item: ClickableItem) : ClickableSpan() {

    override fun onClick(widget: View) {
        item.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // This replaces the link colour that ClickableSpan would otherwise apply.
        ds.color = item.color
        ds.isUnderlineText = true
    }
}
