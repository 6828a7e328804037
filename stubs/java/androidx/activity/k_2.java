// Stand-in for androidx.activity's ActivityResultRegistry (R8-renamed k_2, fields under their source names), from its callers in app/callbacks/DispatchRunnable3.kt.
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class k_2 {
    /** A registered callback (CallbackAndContract). */
    public static final class Entry {
        public final ActivityResultCallback<Object> callback;

        public Entry(ActivityResultCallback<Object> callback) {
            this.callback = callback;
        }
    }

    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, Entry> keyToCallback = new HashMap<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /**
     * dispatchResult: hands the result to the callback of the request code's key if that key was launched,
     * else keeps it pending. False when no key has the request code.
     */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Entry entry = keyToCallback.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            // Passes the raw ActivityResult on; the library first parses it with the entry's
            // contract, which this Entry lacks.
            entry.callback.onActivityResult(new ActivityResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
