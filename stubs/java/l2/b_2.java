// Stand-in for the security-crypto library's EncryptedSharedPreferences.create (obfuscated as l2.b_2.a):
// under Robolectric there is no AndroidKeyStore, so the prefs are kept in plain SharedPreferences of the
// same file name ("AppPrefs"), unencrypted.
package l2;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {
    private b_2() {
    }

    /** The app's prefs file, plain (the master key is not used by this stand-in). */
    public static SharedPreferences a(Context context, Object masterKey) {
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }
}
