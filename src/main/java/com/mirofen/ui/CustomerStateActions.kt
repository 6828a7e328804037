package com.mirofen.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.mirofen.utils.CustomerStateRouter

/**
 * Opens the screen of an in-app state the bank screens name: "AA_FETCH" (adding a bank account)
 * opens ActivityVerifyBank, where the customer picks how to verify it. With [finishCurrent] the
 * calling screen closes.
 */
fun CustomerStateRouter.performAction(ctx: FragmentActivity, state: String, finishCurrent: Boolean) {
    val screen = when (state) {
        "AA_FETCH" -> ActivityVerifyBank::class.java
        else -> return
    }
    ctx.startActivity(Intent(ctx, screen))
    if (finishCurrent) {
        ctx.finish()
    }
}

/** Shows the page at [url] in a WebViewBottomSheet over the activity. */
fun CustomerStateRouter.openWebViewOat(activity: FragmentActivity, url: String, fragmentManager: FragmentManager, tag: String) {
    WebViewBottomSheet.show(url, fragmentManager, tag)
}
