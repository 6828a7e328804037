// Stand-in for Tink's EngineFactory policy (R8-renamed), from its callers in TypedWrapper.java.
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Picks the provider an engine (a Cipher ...) is made from. */
public interface EnginePolicy {
    Object createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
