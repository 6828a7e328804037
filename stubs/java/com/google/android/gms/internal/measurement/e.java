// Stand-in for Play measurement's boolean value (zzaf, obfuscated), from its callers in CompatUtils.kt.
package com.google.android.gms.internal.measurement;

public final class e implements n {
    private final Boolean value;

    public e(Boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
