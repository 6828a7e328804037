// Stand-in for Material's ClearTextEndIconDelegate (obfuscated, renamed): the field it clears and its icon refresh.
package app.listeners;

import android.widget.EditText;

public class ClearTextAction {
    /** The text field the end icon clears. */
    public EditText editText;

    /** Updates the end icon after the text changed; the stand-in shows no icon. */
    public void refreshState() {
    }
}
