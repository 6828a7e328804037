// Stand-in for the security-crypto library's MasterKey.Builder (obfuscated as C0.a_2): k() picks the
// AES256-GCM scheme, b() builds the key. Under Robolectric there is no AndroidKeyStore, so no key is made:
// the "key" only names the alias the library uses.
package C0;

import android.content.Context;

public class a_2 {
    private final Context context;
    private boolean aes256Gcm;

    public a_2(Context context) {
        this.context = context;
    }

    /** Sets the key scheme to AES256-GCM. */
    public a_2 k() {
        aes256Gcm = true;
        return this;
    }

    /** Builds the master key: its alias (no key material in this stand-in). */
    public Object b() {
        // This succeeds even without k(); the library's build() throws when no scheme was set.
        return "_androidx_security_master_key_";
    }
}
