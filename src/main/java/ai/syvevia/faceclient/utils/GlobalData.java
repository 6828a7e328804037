/*
 * Process-wide holder for client credentials, the target environment, two call timeouts, retryable
 * HTTP codes and a shared DTSensorBiometrics instance. All of these are read and written through
 * plain getters and setters on one lazily created instance.
 */
package ai.syvevia.faceclient.utils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GlobalData {

    /**
     * Created on the first getInstance call; every later call returns that same object.
     */
    private static GlobalData globalData;
    /**
     * Both timeouts start at 120 and change only through their setters.
     */
    private int prefetchConfigCallTimeout=120;
    private int launchConfigCallTimeout=120;
    private String clientId="";
    private String clientSecret="";
    /**
     * Stays PRODUCTION until setEnv is called.
     */
    private SyveViaEnvironment env = SyveViaEnvironment.PRODUCTION;
    /**
     * Only stored and returned here; this class never sets it on its own.
     */
    private boolean initiated = false;
    private DTSensorBiometrics dtSensorBiometrics;
    /**
     * Codes are kept as strings, and the getter returns this same list, so changes a caller makes
     * to it reach every other reader.
     */
    private List<String> retryHttpCodes = new ArrayList<String>();

    private GlobalData(){}

    public static GlobalData getInstance() {
        if (globalData == null) {
            globalData = new GlobalData();
        }
        return globalData;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public DTSensorBiometrics getDtSensorBiometrics() {
        return dtSensorBiometrics;
    }

    public SyveViaEnvironment getEnv() {
        return env;
    }

    public int getLaunchConfigCallTimeout() {
        return launchConfigCallTimeout;
    }

    public int getPrefetchConfigCallTimeout() {
        return prefetchConfigCallTimeout;
    }

    public List<String> getRetryHttpCodes() {
        return retryHttpCodes;
    }

    public boolean isInitiated() {
        return initiated;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setDtSensorBiometrics(DTSensorBiometrics dtSensorBiometrics) {
        this.dtSensorBiometrics = dtSensorBiometrics;
    }

    public void setEnv(SyveViaEnvironment env) {
        this.env = env;
    }

    public void setInitiated(boolean initiated) {
        this.initiated = initiated;
    }

    public void setLaunchConfigCallTimeout(int launchConfigCallTimeout) {
        this.launchConfigCallTimeout = launchConfigCallTimeout;
    }

    public void setPrefetchConfigCallTimeout(int prefetchConfigCallTimeout) {
        this.prefetchConfigCallTimeout = prefetchConfigCallTimeout;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getRetryHttpCodes.
     */
    public void setRetryHttpCodes(List<String> retryHttpCodes) {
        this.retryHttpCodes = retryHttpCodes;
    }
}
