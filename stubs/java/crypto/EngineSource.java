// Stand-in for Tink's EngineFactory policy (R8-renamed), from its callers in CameraWrapper.kt.
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Makes a crypto engine for an algorithm. */
public interface EngineSource {
    Object readEncryptedValue(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
