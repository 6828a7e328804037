/*
 * Reacts to edits in three different hosts, chosen by mode: 0 casts target to
 * PanVerificationFragment, 1 to MobileNumberActivity, and any other value to SearchView. A target
 * of the wrong type for its mode throws ClassCastException on the first callback. Modes 0 and 1
 * hide the soft keyboard and clear focus once the field holds exactly ten characters. Mode 1 also
 * strips non-digits as the user types, and uses the activity's isFlagSet to guard against
 * re-entry. The other mode refreshes the search view's widgets and runs the suggestion filter,
 * remembering the last query in X0.
 */
package app.aadhaar

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import suggestions.SearchView
import com.mirofen.ui.MobileNumberActivity
import com.mirofen.utils.NoSuggestionsEditText
import java.util.regex.Pattern
import suggestions.SuggestionController
import suggestions.SuggestionFilterCallback

class AmountWatcher(
    val mode: Int,
    val target: Any
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                val fragment = target as PanVerificationFragment
                // The check is for exactly 10, so it fires on the tenth typed character and again
                // after deleting from 11 back to 10, but not at 11 or more.
                if (editable != null && editable.length == 10) {
                    val editText = fragment.binding!!.etPan as EditText
                    val activity = fragment.requireActivity()
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
                    val binding = fragment.binding!!
                    (binding.etPan as EditText).clearFocus()
                    return
                }
                return
            }
            1 -> {
                val activity = target as MobileNumberActivity
                if (editable != null && editable.length == 10) {
                    val editText = activity.binding.phoneInput as NoSuggestionsEditText
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
                    (activity.binding.phoneInput as NoSuggestionsEditText).clearFocus()
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Each branch forwards to a private helper whose body is empty, so this callback has no effect
     * in any mode.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> onBeforeChanged(start, before, count, sequence)
            1 -> onChangedCount(start, before, count, sequence)
            else -> onCountUpdated(start, before, count, sequence)
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> onTextReplaced(start, before, count, sequence)
            1 -> {
                val activity = target as MobileNumberActivity
                // The flag guards against re-entry while the filtered text is written back
                if (activity.isFlagSet) {
                    return
                }
                val input = sequence.toString()
                // The pattern matches every character that is not an ASCII digit, so "98-76 54"
                // becomes "987654".
                val pattern = Pattern.compile("[^0-9]")
                val matcher = pattern.matcher(input)
                val filtered = matcher.replaceAll("")
                if (input != filtered) {
                    // setText fires this watcher again, so the flag must be raised first; the
                    // nested call then returns early at the isFlagSet check.
                    activity.isFlagSet = true
                    (activity.binding.phoneInput as NoSuggestionsEditText).setText(filtered)
                    (activity.binding.phoneInput as NoSuggestionsEditText).setSelection(filtered.length)
                    activity.isFlagSet = false
                    return
                }
                return
            }
            else -> {
                val searchView = target as SearchView
                searchView.Y0 = searchView.p0.getText()
                val text = searchView.Y0
                val isEmpty = TextUtils.isEmpty(text)
                searchView.x(!isEmpty)
                val visibility: Int
                // w0 is shown, and u0 hidden, only when W0 is true, P0 is false and the text is
                // empty; in every other case w0 is hidden.
                if (searchView.W0 && !searchView.P0 && isEmpty) {
                    searchView.u0.setVisibility(View.GONE)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                searchView.w0.setVisibility(visibility)
                searchView.t()
                searchView.w()
                val listener = searchView.K0
                // Filtering runs only when a listener exists and the text differs from X0, which
                // holds the text seen on the previous call, so a repeated identical value skips
                // the filter.
                if (listener != null && !TextUtils.equals(sequence, searchView.X0)) {
                    val queryText = sequence.toString()
                    val controller = listener as SuggestionController
                    val args = queryText
                    // An empty query is passed to the filter as null rather than as an empty
                    // string; a second filter call with SuggestionFilterCallback follows in either
                    // case.
                    if (TextUtils.isEmpty(args)) {
                        val adapter = controller.listView.getAdapter() as android.widget.ArrayAdapter<Any?>
                        adapter.getFilter().filter(null)
                    } else {
                        val adapter = controller.listView.getAdapter() as android.widget.ArrayAdapter<Any?>
                        adapter.getFilter().filter(args as CharSequence?)
                    }
                    val adapter = controller.listView.getAdapter() as android.widget.ArrayAdapter<Any?>
                    adapter.getFilter().filter(args as CharSequence?, SuggestionFilterCallback(controller))
                    // The empty view is shown when suggestionCount is zero or negative, and hidden
                    // otherwise.
                    if (controller.suggestionCount <= 0) {
                        controller.emptyView.setVisibility(View.VISIBLE)
                    } else {
                        controller.emptyView.setVisibility(View.GONE)
                    }
                }
                searchView.X0 = sequence.toString()
                return
            }
        }
    }

    private fun onBeforeChanged(start: Int, before: Int, count: Int, text: CharSequence?) {
    }

    private fun onChangedCount(start: Int, before: Int, count: Int, text: CharSequence?) {
    }

    private fun onCountUpdated(start: Int, before: Int, count: Int, text: CharSequence?) {
    }

    private fun onTextReplaced(start: Int, before: Int, count: Int, text: CharSequence?) {
    }

    private fun onEditableChanged(editable: Editable?) {
    }
}
