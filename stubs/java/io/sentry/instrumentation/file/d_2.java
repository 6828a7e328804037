// Stand-in for Sentry's SentryFileInputStream (R8-renamed; f = its init data), from its callers in TypedWrapper.java;
// f hands on to the served SentryFileInputStream.Factory.
package io.sentry.instrumentation.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;

/** A file stream read through Sentry's file instrumentation. */
public class d_2 extends FilterInputStream {
    public d_2(FileInputStream instrumented) {
        super(instrumented);
    }

    /** The instrumented stream for the file (SentryFileInputStream.Factory.create). */
    public static FileInputStream f(File file, FileInputStream stream) throws FileNotFoundException {
        return SentryFileInputStream.Factory.create(stream, file);
    }
}
