// Stand-in for Tink's HmacKey protobuf message under its obfuscated name b5.Q_2 (parseFrom = G, getVersion = E, getKeyValue = C, getParams = D), from its callers in MultiplexedCallback.kt.
package b5;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n;

/** An HMAC key as stored: version, key bytes and its parameters. */
public final class Q_2 {
    private final int version;
    private final h_2 keyValue;
    private final Params params;

    public Q_2(int version, h_2 keyValue, Params params) {
        this.version = version;
        this.keyValue = keyValue;
        this.params = params;
    }

    /** parseFrom(bytes, registry): this build has no Tink protobuf runtime to parse with. */
    public static Q_2 G(h_2 bytes, n registry) {
        throw new UnsupportedOperationException("Tink's protobuf parser is not in this build");
    }

    public int E() {
        return version;
    }

    public h_2 C() {
        return keyValue;
    }

    public Params D() {
        return params;
    }

    /** HmacParams: tag size (C) and hash type (B). */
    public static final class Params {
        private final int tagSize;
        private final int hash;

        public Params(int tagSize, int hash) {
            this.tagSize = tagSize;
            this.hash = hash;
        }

        public int C() {
            return tagSize;
        }

        public int B() {
            return hash;
        }
    }
}
