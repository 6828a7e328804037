/*
 * A phone-number input field that turns off suggestions, personalized keyboard learning, autofill,
 * long-press, text selection and pasting.
 */
package com.mirofen.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo

import com.google.android.material.textfield.TextInputEditText

class NoSuggestionsEditText(context: Context, attrs: AttributeSet?): TextInputEditText(context, attrs) {

    init {

        // With long-press off, the selection menu is harder to open; onTextContextMenuItem still
        // rejects paste if it is reached.
        this.isLongClickable = false
        this.setTextIsSelectable(false)
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
        setAutofillHints(null)
        // Set after the superclass constructor, so it replaces any inputType given in the XML
        // attributes.
        setInputType(
            InputType.TYPE_CLASS_PHONE or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        imeOptions = EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING

    }

    override fun getAutofillType(): Int {
        return android.view.View.AUTOFILL_TYPE_NONE
    }

    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            // Returning false reports the paste as not handled, and nothing is inserted.
            android.R.id.paste, android.R.id.pasteAsPlainText -> false
            else -> super.onTextContextMenuItem(id)
        }
    }
}
