// Stand-in for the pdf viewer library's R (com.rajat.pdfviewer.R; the library is not served, so its resources stand
// in the app's), from its callers in app/dispatch/ApiMapper.kt.
package com.rajat.pdfviewer;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_pdf_toolbar_back_arrow = com.mirofen.R.drawable.ic_pdf_toolbar_back_arrow;
    }

    public static final class color {
        public static final int default_divider_color = com.mirofen.R.color.default_divider_color;
    }

    public static final class style {
        public static final int DefaultPdfNotificationStyle = com.mirofen.R.style.DefaultPdfNotificationStyle;
    }

    public static final class styleable {
        public static final int[] PdfViewerToolbar = com.mirofen.R.styleable.PdfViewerToolbar;
    }
}
