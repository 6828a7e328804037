// Stand-in for Play measurement's statement value (a name applied to arguments; obfuscated), from its callers in
// CompatUtils.kt.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class o implements n {
    private final String name;
    private final List<n> arguments;

    public o(String name, List<n> arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
