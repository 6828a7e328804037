// Stand-in for Sentry's SendFireAndForgetDirPath task (R8-merged), from its callers in CameraWrapper.kt.
package internal;

import io.sentry.Q_2;
import io.sentry.y_2;

import java.io.File;

/** Sends the envelopes cached in one directory through a sender; holds what it was made with. */
public final class CachedEnvelopeTask {
    public final Q_2 logger;
    public final String path;
    public final y_2 sender;
    public final File directory;

    public CachedEnvelopeTask(Q_2 logger, String path, y_2 sender, File directory) {
        this.logger = logger;
        this.path = path;
        this.sender = sender;
        this.directory = directory;
    }
}
