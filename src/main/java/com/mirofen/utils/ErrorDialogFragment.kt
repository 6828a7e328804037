/*
 * Shows a non-cancelable error dialog whose title and message come from the fragment arguments.
 * onCreate copies "message" and "messageTitle" into fields, defaulting to empty strings. The
 * method returning the Dialog then inflates the error layout and fills it in. The OK action is one
 * stored lambda reachable under three property names, so whichever setter runs last wins. An
 * optional second action adds a visible extra button only if it is set before the view is built.
 */
package com.mirofen.utils

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.r_2
import app.listeners.ClickHandler
import com.mirofen.R
import m.d_2

class ErrorDialogFragment : r_2() {
    private var message = ""
    private var messageTitle = ""
    /**
     * onRetryClick, onPrimaryActionClick and callbackPrimary all read and write this one field, so
     * setting any of them replaces the value set through the others.
     */
    var pendingResult: (() -> Any?)? = null

    /** The OK button's action, under the names the router and the click handler set it by. */
    var onRetryClick: (() -> Any?)?
        get() = pendingResult
        set(value) { pendingResult = value }
    var onPrimaryActionClick: (() -> Any?)?
        get() = pendingResult
        set(value) { pendingResult = value }
    var callbackPrimary: (() -> Any?)?
        get() = pendingResult
        set(value) { pendingResult = value }

    /** The second button's action (a soft update's skip); without one the button stays hidden. */
    var callbackSecondary: (() -> Any?)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt("attemptsLeft")
            message = it.getString("message") ?: ""
            messageTitle = it.getString("messageTitle") ?: ""
            it.getInt("currentAttempt")
        }
    }

    override fun l(): Dialog {
        val inflater = LayoutInflater.from(requireContext())

        val view = inflater.inflate(R.layout.layout_error_dialog, null)

        val errorTitle = view.findViewById<TextView>(R.id.error_title)
        val errorMessage = view.findViewById<TextView>(R.id.messageTxt)
        val okButton = view.findViewById<Button>(R.id.btn_ok)

        errorTitle.text = messageTitle
        errorMessage.text = message

        // The button runs pendingResult, if any, and closes the dialog.
        okButton.setOnClickListener(ClickHandler(13, this))
        // Checked only while the view is built, so an action set afterwards adds no button.
        callbackSecondary?.let { action ->
            val secondButton = view.findViewById<Button>(R.id.btn_secondary)
            secondButton.visibility = View.VISIBLE
            secondButton.setOnClickListener { action() }
        }

        // With cancel off, back presses and outside taps leave the dialog open, so the user has to
        // use one of its buttons.
        isCancelable = false
        val builder = D6.c_2(requireContext()).apply {
            val params = Z as d_2
            params.o = view
            params.k = false

        }
        return builder.d()
    }

}
