/*
 * Stand-in for Fyber's SDK class InneractiveAdManager: initialize with an app id (reports success on
 * the main thread), and the GDPR consent and US privacy string, which it keeps.
 */
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InneractiveAdManager {
    private static String appId;
    private static Boolean gdprConsent;
    private static String usPrivacyString;

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        synchronized (InneractiveAdManager.class) {
            InneractiveAdManager.appId = appId;
        }
        // Always reports success in this stub, whereas the real initialization can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
            }
        });
    }

    public static synchronized void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static synchronized void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }
}
