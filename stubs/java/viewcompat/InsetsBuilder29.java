// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29 (R8-renamed), from its callers in CameraWrapper.kt; the served Builder picks its own impl by platform.
package viewcompat;

/** The insets builder for platform 29 and up. */
public class InsetsBuilder29 extends InsetsBuilder {
    public InsetsBuilder29(InsetsCompat insets) {
        super(insets);
    }
}
