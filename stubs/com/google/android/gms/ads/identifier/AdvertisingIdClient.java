package com.google.android.gms.ads.identifier;

import android.content.Context;

/**
 * Stand-in for Google Play services' advertising id client: only the lookup the ad SDK's
 * GoogleAdPrivacyService makes. There is no device and no Play services here, so it answers as a
 * device whose user opted out of ad personalization: the all-zero id with tracking limited.
 */
public class AdvertisingIdClient {
    /**
     * Never throws here; Play services' version throws on the main thread or lacking Play
     * services.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
