// Stand-in for Tink's shaded protobuf ExtensionRegistryLite under its obfuscated name n (getEmptyRegistry = a), from its callers in InsetsListener.kt.
package com.google.crypto.tink.shaded.protobuf;

/** A registry of protobuf extensions; only the empty one is used. */
public final class n {
    private static final n EMPTY = new n();

    /** getEmptyRegistry(). */
    public static n a() {
        return EMPTY;
    }
}
