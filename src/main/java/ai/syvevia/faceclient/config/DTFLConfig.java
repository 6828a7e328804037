/*
 * Holds the environment setting for the SDK in one mutable field, read and written through a plain
 * getter and setter with no checks.
 */
package ai.syvevia.faceclient.config;

import ai.syvevia.faceclient.utils.SyveViaEnvironment;

import androidx.annotation.Keep;

@Keep
public class DTFLConfig {

    //SDK ENVIRONMENT
    private SyveViaEnvironment syveViaEnvironment;

    public SyveViaEnvironment getSyveViaEnvironment() {
        return syveViaEnvironment;
    }

    public void setSyveViaEnvironment(SyveViaEnvironment syveViaEnvironment) {
        this.syveViaEnvironment = syveViaEnvironment;
    }
}
