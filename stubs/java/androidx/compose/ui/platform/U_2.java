// Stand-in for an obfuscated library interface (a preference summary provider) merged into the face SDK's DeviceHelper.
package androidx.compose.ui.platform;

import androidx.preference.Preference;

public interface U_2 {
    CharSequence getSummary(Preference preference);
}
