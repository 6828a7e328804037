// Stand-in for two R8-merged library classes under one name in app.wrapper, from their callers in TypedWrapper.java:
// CameraX's Quirks (get) and Lottie's NetworkCache (the cache files).
package app.wrapper;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/** A camera's quirks, or a cache folder of downloaded animations. */
public class QuirkCacheStore {
    private final Quirks quirks;
    private final File dir;

    public QuirkCacheStore(Quirks quirks) {
        this.quirks = quirks;
        this.dir = null;
    }

    public QuirkCacheStore(File dir) {
        this.quirks = new Quirks(Collections.emptyList());
        this.dir = dir;
    }

    /** The quirk of that class, or null when there is none. */
    public <T extends Quirk> T get(Class<T> quirkClass) {
        return quirks.get(quirkClass);
    }

    /** The cache folder, made when missing. */
    public File cacheDir() {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The cache file name for a URL: the URL's word characters, then the extension, then ".temp" while incomplete. */
    public static String fileNameFor(String url, CacheFileType type, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" + type.extension : type.extension);
    }

    /** Copies the stream into the URL's temp cache file, closing the stream. */
    public File writeTempFile(String url, InputStream stream, CacheFileType type) throws IOException {
        File file = new File(cacheDir(), fileNameFor(url, type, true));
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            stream.close();
        }
        return file;
    }
}
