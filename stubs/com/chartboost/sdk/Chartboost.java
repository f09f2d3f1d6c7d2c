/*
 * Stand-in for Chartboost's SDK class Chartboost: start, data-use consent, the one delegate, and
 * caching and showing interstitials and rewarded videos by location. Caches answer the delegate on
 * the main thread; a show plays a cached location to its end.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Privacy.model.CCPA;
import com.chartboost.sdk.Privacy.model.GDPR;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    /** Reward passed with a completed rewarded video: no amount is configured here, so one unit. */
    private static final int REWARD = 1;

    private static volatile ChartboostDelegate delegate;
    private static String appId;
    private static String appSignature;
    private static GDPR gdpr;
    private static CCPA ccpa;
    private static final Set<String> cachedInterstitials = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> cachedRewardedVideos = Collections.synchronizedSet(new HashSet<>());

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Only stores the id and signature in this stub, while the real call starts the SDK.
     */
    public static synchronized void startWithAppId(Context context, String appId, String appSignature) {
        Chartboost.appId = appId;
        Chartboost.appSignature = appSignature;
    }

    public static synchronized void addDataUseConsent(Context context, GDPR consent) {
        gdpr = consent;
    }

    public static synchronized void addDataUseConsent(Context context, CCPA consent) {
        ccpa = consent;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void cacheInterstitial(String location) {
        // Caching always succeeds here without any download, so no load failure is ever reported,
        // unlike the real SDK.
        onMain(() -> {
            cachedInterstitials.add(location);
            ChartboostDelegate d = delegate;
            if (d != null) d.didCacheInterstitial(location);
        });
    }

    public static void cacheRewardedVideo(String location) {
        onMain(() -> {
            cachedRewardedVideos.add(location);
            ChartboostDelegate d = delegate;
            if (d != null) d.didCacheRewardedVideo(location);
        });
    }

    /** Shows a cached interstitial: displayed, completed, dismissed. Nothing is shown uncached. */
    public static void showInterstitial(String location) {
        if (!cachedInterstitials.remove(location)) return;
        // No ad is displayed in this stub; the callbacks run back to back instead of as the user
        // watches and closes a full-screen ad.
        onMain(() -> {
            ChartboostDelegate d = delegate;
            if (d == null) return;
            d.didDisplayInterstitial(location);
            d.didCompleteInterstitial(location);
            d.didDismissInterstitial(location);
        });
    }

    /** Shows a cached rewarded video: displayed, completed with its reward, dismissed. */
    public static void showRewardedVideo(String location) {
        if (!cachedRewardedVideos.remove(location)) return;
        onMain(() -> {
            ChartboostDelegate d = delegate;
            if (d == null) return;
            d.didDisplayRewardedVideo(location);
            d.didCompleteRewardedVideo(location, REWARD);
            d.didDismissRewardedVideo(location);
        });
    }
}
