/*
 * Closes the soft keyboard and clears focus on the fragment's aadhaarInput field once the typed
 * text reaches a fixed length, which depends on kind: 12 characters for kind 0 and 5 for every
 * other kind. Only afterTextChanged does any work. The two earlier callbacks route kinds 0 and 1
 * to empty helpers and ignore all other kinds. The fragment's binding must be non-null whenever a
 * threshold is hit.
 */
package app.aadhaar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * kind picks the length threshold, and any value other than 0 behaves like 1 in afterTextChanged.
 */
class AadhaarInputWatcher(private val fragment: AadhaarOtpFragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.kind) {
            0 -> this.ignoreEditCount(start, count, after, s)
            1 -> this.ignoreEditStart(start, count, after, s)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.kind) {
            0 -> this.ignoreEditAfter(start, count, after, s)
            1 -> this.ignoreEditBefore(start, count, after, s)
        }
    }

    // Hides the keyboard and drops focus once the expected number of characters is entered.
    override fun afterTextChanged(s: Editable?) {
        when (this.kind) {
            0 -> {
                // The test is exact equality. A paste that jumps from 11 to 13 characters never
                // fires, while deleting back to 11 and retyping the 12th fires again. A null
                // Editable is skipped.
                if (s != null && s.length == 12) {
                    // Binding must still be set when text changes, or this throws; both branches
                    // act on aadhaarInput.
                    val editText = (this.fragment.binding!!).aadhaarInput as View

                    ((this.fragment.requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(editText.windowToken, 0)
                            as Boolean?)!!
                    ((this.fragment.binding!!).aadhaarInput as EditText).clearFocus()
                }
            }
            else -> {
                // Kind 1 and any other non-zero kind reach this branch, so kind 7, for example,
                // also fires at 5 characters.
                if (s != null && s.length == 5) {
                    val editText = (this.fragment.binding!!).aadhaarInput as View

                    ((this.fragment.requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(editText.windowToken, 0)
                            as Boolean?)!!
                    ((this.fragment.binding!!).aadhaarInput as EditText).clearFocus()
                }
            }
        }
    }

    /**
     * All four helpers have empty bodies, so beforeTextChanged and onTextChanged change nothing
     * for any kind.
     */
    private fun ignoreEditStart(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun ignoreEditCount(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun ignoreEditBefore(start: Int, count: Int, after: Int, s: CharSequence?) {}
    private fun ignoreEditAfter(start: Int, count: Int, after: Int, s: CharSequence?) {}
}
