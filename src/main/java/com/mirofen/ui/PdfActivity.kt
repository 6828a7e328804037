/*
 * Displays the PDF file named by the "pdf_path" extra under a title taken from the "letter" extra,
 * and deletes that file when the screen is finally destroyed. Both extras are needed for display;
 * without either one the bare layout shows with no document.
 */
package com.mirofen.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.mirofen.R
import com.rajat.pdfviewer.PdfRendererView
import i5.g_2
import java.io.File
import kotlinx.coroutines.FlowPreview

@FlowPreview
class PdfActivity : SecureBaseActivity() {

    private lateinit var pdfRender: PdfRendererView
    private lateinit var tvApprovedLimitLabel: TextView

    fun onClickBack(view : View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        setContentView(R.layout.activity_pdf)

        val rootView = findViewById<View>(R.id.root)

        // Apply the system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        val pdfPath: String? = intent.getStringExtra("pdf_path")
        val letterType: String? = intent.getStringExtra("letter")

        // Returns before pdfRender is assigned, so nothing after this touches the renderer.
        if (pdfPath == null || letterType == null) return

        pdfRender = findViewById(R.id.pdfRenderer)
        tvApprovedLimitLabel = findViewById(R.id.title)
        tvApprovedLimitLabel.text = letterType

        val pdfFile = File(pdfPath)

        // A missing file is skipped and leaves the viewer empty.
        if (pdfFile.exists()) {
            pdfRender.b(pdfFile, g_2.MAXIMIZE_PERFORMANCE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val pdfPath: String? = intent.getStringExtra("pdf_path")

        // Skipped on configuration changes such as rotation, so the recreated activity can still
        // open the file. Otherwise the file is deleted, even when "letter" was missing and nothing
        // was shown.
        if (pdfPath == null || isChangingConfigurations) return

        val pdfFile = File(pdfPath)

        pdfFile.delete()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
