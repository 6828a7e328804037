// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20 (R8-renamed), from its callers in CameraWrapper.kt; the served Builder picks its own impl by platform.
package viewcompat;

/** The insets builder for platform 20 and up. */
public class InsetsBuilder20 extends InsetsBuilder {
    public InsetsBuilder20(InsetsCompat insets) {
        super(insets);
    }
}
