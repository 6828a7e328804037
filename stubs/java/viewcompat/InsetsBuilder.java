// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (R8-renamed), from its callers in CameraWrapper.kt; it hands on to the served Builder.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

/** Builds insets from given ones, with new system window insets. */
public class InsetsBuilder {
    private final WindowInsetsCompat.Builder builder;

    public InsetsBuilder(InsetsCompat insets) {
        builder = new WindowInsetsCompat.Builder(insets.insets);
    }

    public void setSystemInsets(InsetValues values) {
        builder.setSystemWindowInsets(values.getInsets());
    }

    public InsetsCompat build() {
        return new InsetsCompat(builder.build());
    }
}
