/*
 * Stand-in for ironSource's SDK class IronSource (the static entry point): init, resume/pause,
 * consent and metadata, demand-only interstitial and rewarded loads and shows by instance id, and
 * banners. Loads answer on the main thread; nothing is
 * fetched.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IronSource {

    /** The ad units an init call names. */
    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private static String appKey;
    private static final Set<AD_UNIT> initializedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static Activity resumedActivity;
    private static boolean consent;
    private static final Map<String, String> metaData = new HashMap<>();

    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Set<String> loadedInterstitials = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> loadedRewarded = Collections.synchronizedSet(new HashSet<>());

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    // ---- init, lifecycle, privacy ----

    /** Init: keeps the app key and the units named. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        keepInit(appKey, adUnits);
    }

    /** Init for demand-only loads by instance id: keeps the app key and the units named. */
    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        keepInit(appKey, adUnits);
    }

    private static synchronized void keepInit(String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        Collections.addAll(initializedUnits, adUnits);
    }

    /** Resume: the activity in front. */
    public static synchronized void onResume(Activity activity) {
        resumedActivity = activity;
    }

    /** Pause: the activity leaves the front. */
    public static synchronized void onPause(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    /** Consent. */
    public static synchronized void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    /** Metadata key and value. */
    public static synchronized void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    // ---- demand-only interstitial ----

    /** The one interstitial listener. */
    public static synchronized void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Loads the interstitial of an instance id; the listener hears it is ready. */
    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        // Nothing is fetched and the load never fails here, even before init; ironSource requests
        // an ad and may report onInterstitialAdLoadFailed.
        onMain(() -> {
            loadedInterstitials.add(instanceId);
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (listener != null) listener.onInterstitialAdReady(instanceId);
        });
    }

    /** Shows the loaded interstitial of an instance id: opened, then closed. */
    public static void showISDemandOnlyInterstitial(String instanceId) {
        // No ad screen appears here, so opened and closed follow at once; ironSource shows a
        // full-screen ad and reports closed when the user dismisses it.
        boolean loaded = loadedInterstitials.remove(instanceId);
        onMain(() -> {
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (!loaded) {
                listener.onInterstitialAdShowFailed(instanceId,
                        new IronSourceError(1, "no interstitial loaded for " + instanceId));
                return;
            }
            listener.onInterstitialAdOpened(instanceId);
            listener.onInterstitialAdClosed(instanceId);
        });
    }

    // ---- demand-only rewarded video ----

    /** The one rewarded video listener. */
    public static synchronized void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    /** Loads the rewarded video of an instance id. */
    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        // As with interstitials, the load never fails here, while ironSource may report
        // onRewardedVideoAdLoadFailed.
        onMain(() -> {
            loadedRewarded.add(instanceId);
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (listener != null) listener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    /** Shows the loaded rewarded video of an instance id: opened, rewarded, closed. */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        // No video plays here, so opened, rewarded and closed follow at once; ironSource rewards
        // only after the video is watched.
        boolean loaded = loadedRewarded.remove(instanceId);
        onMain(() -> {
            ISDemandOnlyRewardedVideoListener listener = rewardedListener;
            if (listener == null) return;
            if (!loaded) {
                listener.onRewardedVideoAdShowFailed(instanceId,
                        new IronSourceError(1, "no rewarded video loaded for " + instanceId));
                return;
            }
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }

    // ---- banner ----

    /** Creates a banner view of the given size. */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Loads a banner for a placement; its listener hears it loaded unless it is destroyed first. */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        // The layout stays empty and no failure is reported here, unlike ironSource, which fills
        // it with an ad or calls onBannerAdLoadFailed.
        onMain(() -> {
            if (banner.isDestroyed()) return;
            banner.setPlacementName(placementName);
            BannerListener listener = banner.getBannerListener();
            if (listener != null) listener.onBannerAdLoaded();
        });
    }

    /** Destroys a banner: no callback reaches it afterwards. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }
}
