package com.my.target.common;

/**
 * Stand-in for myTarget's SDK class MyTargetPrivacy: keeps the user's consent (plain, IAB and
 * CCPA) and age-restricted flags.
 */
public class MyTargetPrivacy {
    private static Boolean userConsent;
    private static Boolean iabUserConsent;
    private static Boolean ccpaUserConsent;
    private static Boolean userAgeRestricted;

    private MyTargetPrivacy() {
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static void setIabUserConsent(boolean consent) {
        iabUserConsent = consent;
    }

    public static void setCcpaUserConsent(boolean consent) {
        ccpaUserConsent = consent;
    }

    public static void setUserAgeRestricted(boolean restricted) {
        userAgeRestricted = restricted;
    }
}
