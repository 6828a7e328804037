// Stands in for com.rajat.pdfviewer.PdfRendererView of the afreakyelf Pdf-Viewer library. Maven
// Central serves only its 2.1.1 (a Compose runtime, and no initWithFile(File, CacheStrategy), which
// the code calls by its obfuscated name b), so this view renders the pages itself with
// android.graphics.pdf.PdfRenderer.
package com.rajat.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import i5.g_2
import java.io.File

/** A scrolling column of the pages of a PDF file. */
class PdfRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        val scroll = ScrollView(context)
        scroll.addView(pages, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * initWithFile(file, cacheStrategy): renders each page of the file at the view's width (or the
     * screen's, before layout). A file the platform renderer cannot open shows a line saying so.
     */
    fun b(file: File, cacheStrategy: g_2) {
        // This stub ignores cacheStrategy and renders every page up front, holding each as a
        // bitmap; the library renders pages as they scroll into view.
        pages.removeAllViews()
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer ->
                    val width = if (width > 0) width else resources.displayMetrics.widthPixels
                    for (i in 0 until renderer.pageCount) {
                        renderer.openPage(i).use { page ->
                            val height = maxOf(1, width * page.height / maxOf(1, page.width))
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(context).apply {
                                setImageBitmap(bitmap)
                                adjustViewBounds = true
                            })
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // No renderer for this file (a damaged file, or a platform without PDF rendering).
            pages.addView(TextView(context).apply { text = "This document cannot be shown: ${e.message ?: e.javaClass.simpleName}" })
        }
    }
}
