package ai.syvevia.faceclient.utils;

import androidx.annotation.Keep;

/**
 * Kept by name for callers outside the library.
 */
@Keep
public enum SyveViaEnvironment {

    //Dev Base URL
    DEV("https://dev.vendor.example/"),

    //Staging Base URL
    STAGE("https://stage.vendor.example/"),

    //Production Base URL
    PRODUCTION("https://api.vendor.example/"),

    UAT("https://demo.vendor.example/");


    private String baseUrl;

    /**
     * Base URL ends with a slash so paths can be appended directly.
     */
    SyveViaEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    /** Points this environment at another base URL, the one an app setting gives (see SyveViaFL.init). */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the constant name, e.g. "PRODUCTION", not the URL.
     */
    public String getStringValue() {
        return this.toString();
    }
}
