// Stand-in for Tink's engine wrapper interface (an engine instance by algorithm and provider).
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface ProviderCallback {
    Object getKeyInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
