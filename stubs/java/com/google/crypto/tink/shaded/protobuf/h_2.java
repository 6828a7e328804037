// Stand-in for Tink's shaded protobuf ByteString under its obfuscated name h_2 (toByteArray = e), from its callers in InsetsListener.kt.
package com.google.crypto.tink.shaded.protobuf;

/** An immutable run of bytes. */
public final class h_2 {
    private final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    /** toByteArray(): a copy of the bytes. */
    public byte[] e() {
        return bytes.clone();
    }
}
