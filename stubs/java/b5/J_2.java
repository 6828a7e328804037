// Stand-in for Tink's ChaCha20Poly1305Key protobuf message under its obfuscated name b5.J_2 (parseFrom = D, getVersion = B, getKeyValue = A), from its callers in InsetsListener.kt.
package b5;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n;

/** A ChaCha20-Poly1305 key as stored: version and key bytes. */
public final class J_2 {
    private final int version;
    private final h_2 keyValue;

    public J_2(int version, h_2 keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    /** parseFrom(bytes, registry): this build has no Tink protobuf runtime to parse with. */
    public static J_2 D(h_2 bytes, n registry) {
        throw new UnsupportedOperationException("Tink's protobuf parser is not in this build");
    }

    public int B() {
        return version;
    }

    public h_2 A() {
        return keyValue;
    }
}
