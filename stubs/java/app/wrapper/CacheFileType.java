// Stand-in for Lottie's network FileExtension (R8-renamed into app.wrapper), from its callers in TypedWrapper.java.
package app.wrapper;

/** The kind of a cached animation file, by its extension. */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
