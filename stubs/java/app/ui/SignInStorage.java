// Stand-in for Play services' auth.api.signin.internal.Storage (R8-renamed, not served), from its callers in CameraWrapper.kt.
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/** The saved sign-in account and options, kept in the sign-in preferences. */
public class SignInStorage {
    private static final ReentrantLock instanceLock = new ReentrantLock();
    private static SignInStorage instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private SignInStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInStorage getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInStorage(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /** The saved default account, as stored, or null. */
    public String loadAccount() {
        return forDefaultAccount("googleSignInAccount");
    }

    /** The saved default sign-in options, as stored, or null. */
    public String loadOptions() {
        return forDefaultAccount("googleSignInOptions");
    }

    private String forDefaultAccount(String prefix) {
        String id = fromStore("defaultGoogleSignInAccount");
        if (id == null || id.isEmpty()) return null;
        return fromStore(prefix + ":" + id);
    }

    private String fromStore(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
