package storage;

import android.content.SharedPreferences;

/**
 * Holds the SDK's preferences ("SYVEVIA"), opened by whichever of init, prefetch or the capture
 * screen runs first.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    /**
     * This stays null until init, prefetch or the capture screen opens it.
     */
    public SharedPreferences preferences;

    private PreferenceStore() {
    }

    /**
     * This is synchronized so that concurrent first callers share one instance instead of each
     * creating their own.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }
}
