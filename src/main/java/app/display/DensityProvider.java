/*
 * Maps a ContextWrapper to a float density value through one method.
 */
package app.display;

import android.content.ContextWrapper;

public interface DensityProvider {
    float getDensity(ContextWrapper wrapper);
}
