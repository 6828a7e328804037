/*
 * Builds a Session from a ContextWrapper and the DensityProvider passed with it.
 */
package app.display;

import android.content.ContextWrapper;
import session.Session;

public interface SessionFactory {
    Session createSession(ContextWrapper wrapper, DensityProvider provider);
}
