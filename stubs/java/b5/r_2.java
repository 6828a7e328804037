// Stand-in for Tink's AesEaxKey protobuf message under its obfuscated name b5.r_2 (parseFrom = F, getVersion = D, getKeyValue = B, getParams = C), from its callers in InsetsListener.kt.
package b5;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n;

/** An AES-EAX key as stored: version, key bytes and parameters (IV size). */
public final class r_2 {
    private final int version;
    private final h_2 keyValue;
    private final Params params;

    public r_2(int version, h_2 keyValue, Params params) {
        this.version = version;
        this.keyValue = keyValue;
        this.params = params;
    }

    /** parseFrom(bytes, registry): this build has no Tink protobuf runtime to parse with. */
    public static r_2 F(h_2 bytes, n registry) {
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

    /** AesEaxParams: A is getIvSize. */
    public static final class Params {
        private final int ivSize;

        public Params(int ivSize) {
            this.ivSize = ivSize;
        }

        public int A() {
            return ivSize;
        }
    }
}
