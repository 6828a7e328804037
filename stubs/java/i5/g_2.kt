// Stands in for com.rajat.pdfviewer.util.CacheStrategy of the afreakyelf Pdf-Viewer library, under
// its renamed name i5.g_2: Maven Central serves only the library's 2.1.1, which has no cache strategy.
package i5

/** How the viewer caches rendered pages; the stand-in renders every page once and keeps them. */
enum class g_2 {
    MAXIMIZE_PERFORMANCE
}
