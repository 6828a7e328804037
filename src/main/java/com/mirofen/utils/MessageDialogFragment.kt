package com.mirofen.utils

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.r_2
import com.mirofen.R

/**
 * Non-cancelable message dialog (title, message, OK) for journey outcomes such as an expired
 * journey or a closed loan; OK runs [onRetryClick] and closes the dialog.
 */
class MessageDialogFragment : r_2() {
    private var message = ""
    private var messageTitle = ""

    /** The OK button's action; primaryActionClick is the same slot. */
    var onRetryClick: (() -> Any?)? = null
    /**
     * Both names read and write the same field, so setting one replaces whatever the other set.
     */
    var primaryActionClick: (() -> Any?)?
        get() = onRetryClick
        set(value) { onRetryClick = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments leave both the title and the message empty.
            message = it.getString("message") ?: ""
            messageTitle = it.getString("messageTitle") ?: ""
        }
    }

    override fun l(): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_message_dialog, null)
        view.findViewById<TextView>(R.id.message_title).text = messageTitle
        view.findViewById<TextView>(R.id.message_text).text = message
        view.findViewById<Button>(R.id.btn_message_ok).setOnClickListener {
            // The action runs before dismiss, while the dialog is still attached.
            onRetryClick?.invoke()
            dismiss()
        }
        // Back presses and outside taps do nothing, so OK is the only way to close the dialog.
        isCancelable = false
        val builder = D6.c_2(requireContext()).apply {
            val params = Z as m.d_2
            params.o = view
            params.k = false
        }
        return builder.d()
    }
}
