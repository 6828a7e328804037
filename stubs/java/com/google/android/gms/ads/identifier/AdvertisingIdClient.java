// Stands in for Play services' ads-identifier client (com.google.android.gms:play-services-ads-identifier,
// not served). The device's advertising-id service is not rebuilt: this answers as it would, with one
// random id per installation, kept in the stand-in's own preferences file.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.IOException;
import java.util.UUID;

/** Reads the device's advertising id. */
public final class AdvertisingIdClient {
    private static final String PREFS = "play_services_ads_identifier";

    private AdvertisingIdClient() {
    }

    /** The advertising id and the limit-ad-tracking setting; the real call blocks, so it is made off the main thread. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Unlike Play services, this allows the main thread and never asks the device service.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("adid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("adid", id).commit();
        }
        return new Info(id, prefs.getBoolean("limit_ad_tracking", false));
    }

    /** What the advertising-id service answers. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
