// Stand-in for Tink's AesCmacKey protobuf message under its obfuscated name b5.b_2 (parseFrom = F, getVersion = D, getKeyValue = B, getParams = C), from its callers in MultiplexedCallback.kt.
package b5;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n;

/** An AES-CMAC key as stored: version, key bytes and its parameters. */
public final class b_2 {
    private final int version;
    private final h_2 keyValue;
    private final Params params;

    public b_2(int version, h_2 keyValue, Params params) {
        this.version = version;
        this.keyValue = keyValue;
        this.params = params;
    }

    /** parseFrom(bytes, registry): this build has no Tink protobuf runtime to parse with. */
    public static b_2 F(h_2 bytes, n registry) {
        throw new UnsupportedOperationException("Tink's protobuf parser is not in this build");
    }

    public int D() {
        return version;
    }

    public h_2 B() {
        return keyValue;
    }

    public Params C() {
        return params;
    }

    /** AesCmacParams: the tag size (A). */
    public static final class Params {
        private final int tagSize;

        public Params(int tagSize) {
            this.tagSize = tagSize;
        }

        public int A() {
            return tagSize;
        }
    }
}
