// Stand-in for the pdf-viewer library's PdfViewerActivity (not served), from its callers in app/tasks3/DispatchRunnable.kt.
package com.rajat.pdfviewer

import androidx.appcompat.app.AppCompatActivity

/** The library's PDF screen. */
open class PdfViewerActivity : AppCompatActivity() {
    /** A posted step of the viewer (obfuscated g, unidentified): this stand-in has no viewer state to update. */
    fun g() {
    }
}
