// Stand-in for Material's PasswordToggleEndIconDelegate (obfuscated, renamed): the field it masks and its icon refresh.
package app.listeners;

import android.widget.EditText;

public class PasswordToggleAction {
    /** The password field the toggle masks and unmasks. */
    public EditText textField;

    /** Updates the toggle icon after the masking changed; the stand-in shows no icon. */
    public void refreshState() {
    }
}
