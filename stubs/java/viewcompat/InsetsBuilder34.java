// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl34 (R8-renamed), from its callers in CameraWrapper.kt; the served Builder picks its own impl by platform.
package viewcompat;

/** The insets builder for platform 34 and up. */
public class InsetsBuilder34 extends InsetsBuilder {
    public InsetsBuilder34(InsetsCompat insets) {
        super(insets);
    }
}
