package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's SDK class AppLovinPrivacySettings: keeps the user's consent, do-not-sell
 * and age-restricted flags.
 */
public class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;
    private static Boolean isAgeRestrictedUser;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        isAgeRestrictedUser = value;
    }
}
