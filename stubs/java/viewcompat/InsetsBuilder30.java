// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30 (R8-renamed), from its callers in CameraWrapper.kt; the served Builder picks its own impl by platform.
package viewcompat;

/** The insets builder for platform 30 and up. */
public class InsetsBuilder30 extends InsetsBuilder {
    public InsetsBuilder30(InsetsCompat insets) {
        super(insets);
    }
}
