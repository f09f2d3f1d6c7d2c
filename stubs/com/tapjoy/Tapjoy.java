/*
 * Stand-in for Tapjoy's SDK class Tapjoy: connect (reports success on the main thread), debug flag,
 * current activity, activity start/stop, placements and the privacy policy.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();
    private static volatile boolean connected;
    private static String sdkKey;
    private static Hashtable<String, Object> connectFlags;
    private static boolean debugEnabled;
    private static Activity activity;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags,
                               TJConnectListener listener) {
        synchronized (Tapjoy.class) {
            Tapjoy.sdkKey = sdkKey;
            Tapjoy.connectFlags = connectFlags;
        }
        // Always succeeds whatever the key and flags; Tapjoy's SDK checks the key with its servers
        // and can call onConnectFailure.
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            if (listener != null) listener.onConnectSuccess();
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static synchronized void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static synchronized void setActivity(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static synchronized void onActivityStart(Activity activity) {
        Tapjoy.activity = activity;
    }

    public static synchronized void onActivityStop(Activity activity) {
        if (Tapjoy.activity == activity) Tapjoy.activity = null;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }
}
