// Stand-in for Tink's EngineWrapper policy (R8-renamed), from its callers in TypedWrapper.java (a supertype DispatchRunnable2.kt needs).
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Makes a crypto engine for an algorithm, choosing the provider. */
public interface EnginePolicy {
    Object createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
