// Stand-in for Sentry's SentryFileInputStream.Factory (R8-renamed), from its callers in TypedWrapper.java.
package shared;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileStreams {
    private FileStreams() {
    }

    /** The file stream wrapped in Sentry's file instrumentation (SentryFileInputStream.Factory.create). */
    public static FileInputStream wrap(File file, FileInputStream stream) throws FileNotFoundException {
        return SentryFileInputStream.Factory.create(stream, file);
    }
}
