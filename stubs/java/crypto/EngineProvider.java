// Stand-in for Tink's EngineWrapper (R8-renamed), from its callers in TypedWrapper.java.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** Makes one kind of engine (Cipher, Mac ...); a null provider means the platform's default lookup. */
public interface EngineProvider {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
