// Stand-in for the pdf viewer's cache strategy of CacheHelper (com.rajat.pdfviewer, renamed).
package app.viewer;

public enum CacheStrategy {
    SINGLE_FILE,
    LRU
}
