// Stand-in for Firebase's LibraryVersionComponent (not served): the extractor interface MultiplexedCallback.kt implements.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /** Reads a version string from a context. */
    public interface VersionExtractor<T> {
        String extract(T source);
    }
}
