// Stand-in for Tink's KeyParser.KeyParsingFunction under its obfuscated name com.google.crypto.tink.internal.e, from its callers in InsetsListener.kt.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

/** Parses a serialized key (a ProtoKeySerialization, t_2) into a key. */
public interface e {
    Q4.b_2 a(t_2 serialization) throws GeneralSecurityException;
}
