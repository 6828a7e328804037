// Stand-in for com.rajat.pdfviewer.util.TitleBehavior (renamed): how the toolbar shows the title.
package app.viewer;

public enum TitleBehavior {
    SINGLE_LINE_ELLIPSIS,
    SINGLE_LINE_SCROLLABLE,
    MULTI_LINE_ELLIPSIS,
    MULTI_LINE_WRAP
}
