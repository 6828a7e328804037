package com.mirofen.ui

import android.content.Context
import androidx.core.net.toUri

/** Link helpers of the help and legal screens. */
object Utils {
    /** Opens [url] in the browser as [openUrlInChrome] does; without a URL there is nothing to open. */
    fun openUrlInChrome(context: Context, url: String?) {
        if (url == null) return
        // An empty package selects Chrome, with the system's choice as the fallback.
        openUrlInChrome(context, url.toUri(), "")
    }
}
