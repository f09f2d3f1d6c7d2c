/*
 * Keeps the configured context, options and reward listener in static fields. It answers signal,
 * full-screen and banner requests on the main looper, and fills them only if configure succeeded
 * before the request.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AdColony's SDK class AdColony (its main entry point): configure with an app id and
 * zone ids, app options (privacy), bid signals, the reward listener, and requests for full-screen
 * ads and banners. Requests answer on the main thread: filled once the SDK is configured, not
 * filled before.
 */
public class AdColony {
    private static final AtomicInteger signalsCounter = new AtomicInteger();

    private static Context context;
    private static String appId;
    private static String[] zoneIds = new String[0];
    private static AdColonyAppOptions appOptions;
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    /** Configures the SDK for an app and its zones; false (and nothing kept) without an app id. */
    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) return false;
        AdColony.context = activity.getApplicationContext();
        AdColony.appId = appId;
        AdColony.zoneIds = zoneIds;
        return true;
    }

    /** Sets the app options (privacy flags and consent strings). */
    public static boolean setAppOptions(AdColonyAppOptions options) {
        appOptions = options;
        return true;
    }

    /** Collects the bid signals: onSuccess with them once configured, onFailure before. */
    public static boolean collectSignals(AdColonySignalsListener listener) {
        boolean configured = context != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configured) listener.onSuccess("adcolony-signals-" + signalsCounter.incrementAndGet());
            else listener.onFailure();
        });
        return configured;
    }

    /** Sets the listener that receives the reward of every shown full-screen ad. */
    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /** Requests a full-screen ad for a zone; the options (e.g. "adm" for a won bid) may be null. */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener,
            AdColonyAdOptions options) {
        boolean configured = context != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always fills once configured and ignores the options, unlike AdColony's SDK, whose
            // fills come from its ad server.
            if (configured) listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            else listener.onRequestNotFilled(new AdColonyZone(zoneId));
        });
        return configured;
    }

    /** Requests a banner of a size for a zone; the options (e.g. "adm" for a won bid) may be null. */
    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size,
            AdColonyAdOptions options) {
        Context bannerContext = context;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerContext != null) listener.onRequestFilled(new AdColonyAdView(bannerContext, zoneId));
            else listener.onRequestNotFilled(new AdColonyZone(zoneId));
        });
        return bannerContext != null;
    }

    static AdColonyRewardListener rewardListener() {
        return rewardListener;
    }
}
