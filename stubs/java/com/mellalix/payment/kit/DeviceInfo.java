/*
 * Stand-in for the payment kit's device info (com.mellalix.payment.kit.DeviceInfo, not served): tells a TV
 * ("TV") from any other device ("NORMAL").
 */
package com.mellalix.payment.kit;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getPWEDeviceType() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        boolean tv = uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        return tv ? "TV" : "NORMAL";
    }
}
