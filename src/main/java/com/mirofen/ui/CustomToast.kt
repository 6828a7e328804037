package com.mirofen.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string [resId] as a short toast. */
fun customToast(context: Context, @StringRes resId: Int) {
    // Any id that is not a string resource throws Resources.NotFoundException.
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
