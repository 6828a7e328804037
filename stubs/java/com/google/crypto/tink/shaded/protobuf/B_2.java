// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException under its obfuscated name B_2, from its callers in InsetsListener.kt.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/** Bytes that do not parse as the protobuf message asked for. */
public class B_2 extends IOException {
    public B_2(String message) {
        super(message);
    }
}
