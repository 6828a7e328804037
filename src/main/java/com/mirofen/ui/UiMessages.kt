package com.mirofen.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.mirofen.R

/** Shows a failure under the screen, on the error colour, for a long while. */
fun showError(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setBackgroundTint(ContextCompat.getColor(view.context, R.color.snackbar_error))
        .show()
}

/** Shows a success under the screen for a short while. */
fun showSuccess(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Opens the link in a browser: in [browserPackage] when given, else in Chrome; when that browser is
 * not installed, in whichever browser the system picks.
 */
fun openUrlInChrome(context: Context, uri: Uri, browserPackage: String) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // An empty browserPackage means no browser was chosen, so Chrome is asked for by its package
    // name.
    intent.setPackage(browserPackage.ifEmpty { "com.android.chrome" })
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The retry drops the package restriction; if no app handles this URI at all, this second
        // call throws and is not caught here.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
