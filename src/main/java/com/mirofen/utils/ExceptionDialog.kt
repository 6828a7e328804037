package com.mirofen.utils

import androidx.fragment.app.FragmentActivity
import com.mirofen.R

/** Shows the message in the app's error dialog; its button closes it. */
fun showExceptionDialog(activity: FragmentActivity, message: String) {
    // A dialog cannot be shown once the screen has saved its state or is going away
    if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
    val dialog = ErrorDialogFragment()
    dialog.arguments = android.os.Bundle().apply {
        // ErrorDialogFragment reads these keys; the same fixed attempt values are passed for every
        // message.
        putInt("attemptsLeft", 4)
        putString("message", message)
        putString("messageTitle", activity.getString(R.string.error))
        putInt("currentAttempt", 1)
    }
    dialog.pendingResult = { dialog.dismiss() }
    // This tag is shared, so a lookup by "OtpErrorDialog" also finds this dialog.
    dialog.show(activity.supportFragmentManager, "OtpErrorDialog")
}
