package com.mirofen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing one web page, such as the loan offer's terms or the lender's privacy
 * policy; links open inside it.
 */
class WebViewBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        // Without a url argument the sheet shows an empty page.
        arguments?.getString(ARG_URL)?.let { webView.loadUrl(it) }
        return webView
    }

    companion object {
        const val TAG = "WebViewBottomSheet"
        private const val ARG_URL = "url"

        /** Opens the page at [url] in a new sheet. */
        fun show(url: String, fragmentManager: FragmentManager, tag: String) {
            val sheet = WebViewBottomSheet()
            // The url travels in the arguments, so a sheet the FragmentManager recreates loads the
            // same page again.
            sheet.arguments = Bundle().apply { putString(ARG_URL, url) }
            sheet.show(fragmentManager, tag)
        }
    }
}
