// Stand in for emoji2's EmojiTextWatcher and EmojiEditableFactory under the renamed names
// app.text.EditTextWatcher and ChangeWatcherEditableFactory (LoanStatementDetailsBinding kind 8).
// No emoji are processed here: the watcher sees the text change and the factory makes plain editables.
package app.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Watches the text of [editText]. */
class EditTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/** The editable factory shared by every edit text; [watcherClass] is the layout's change watcher. */
class ChangeWatcherEditableFactory : Editable.Factory() {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
