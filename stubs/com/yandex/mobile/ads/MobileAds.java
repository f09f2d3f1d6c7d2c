/*
 * Stand-in for Yandex's mobile ads SDK class MobileAds: keeps the user consent set on it.
 */
package com.yandex.mobile.ads;

public class MobileAds {
    private static boolean userConsent;

    public static synchronized void setUserConsent(boolean consent) {
        // Only stored here, while the real SDK applies consent to the ads it requests.
        userConsent = consent;
    }
}
