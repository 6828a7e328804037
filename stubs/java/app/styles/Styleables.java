// Stand-in for the pdf viewer library's R.styleable holder (its toolbar attributes), from its callers in app/dispatch/ApiMapper.kt.
package app.styles;

public final class Styleables {
    private Styleables() {
    }

    public static final int[] viewerToolbar = com.rajat.pdfviewer.R.styleable.PdfViewerToolbar;
}
