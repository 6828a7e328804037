package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.aadhaar.AadhaarOtpFragment2

/**
 * Moves the focus along a row of one-digit OTP fields: to the next field once a digit is typed,
 * back to the previous one when a field is cleared. Kind 1 serves [AadhaarOtpFragment2].
 */
class AadhaarDigitWatcher(
    private val index: Int,
    private val kind: Int,
    private val fields: List<EditText>,
    private val fragment: AadhaarOtpFragment2
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Once the fragment's binding is null, the fields are left alone.
        if (fragment.binding == null) return
        // Only a single character moves the focus forward. The last field keeps the focus.
        if (s != null && s.length == 1 && index < fields.size - 1) {
            fields[index + 1].requestFocus()
        } else if ((s == null || s.isEmpty()) && index > 0) {
            fields[index - 1].requestFocus()
        }
    }
}
