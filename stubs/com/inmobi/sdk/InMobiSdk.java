/*
 * Stand-in for InMobi's SDK class InMobiSdk: init with an account id (reports completion without
 * error on the main thread) and the GDPR consent object, which it keeps.
 */
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class InMobiSdk {
    private static String accountId;
    private static JSONObject consent;

    public static void init(Context context, String accountId, JSONObject consent,
                            SdkInitializationListener listener) {
        synchronized (InMobiSdk.class) {
            InMobiSdk.accountId = accountId;
            if (consent != null) InMobiSdk.consent = consent;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInitializationComplete(null);
        });
    }

    public static synchronized void updateGDPRConsent(JSONObject consent) {
        InMobiSdk.consent = consent;
    }
}
