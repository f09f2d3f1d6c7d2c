package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Vungle's SDK class Vungle: initialization, consent, bid tokens, and the loading and
 * playing of full-screen placements. Callbacks come on the main thread. A load fills once the SDK
 * is initialized; a play of a loaded placement reports start, viewed, rewarded and end (completed)
 * in that order and uses the ad up, and of a placement with nothing loaded reports an error.
 */
public class Vungle {
    private static final AtomicInteger tokenCounter = new AtomicInteger();
    private static final Set<String> loadedPlacements = new HashSet<>();

    private static boolean initialized;
    private static Context context;
    private static Consent consentStatus;
    private static String consentMessageVersion;
    private static Consent ccpaStatus;

    private Vungle() {
    }

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    /** Initializes the SDK for an app id; the callback is told on the main thread. */
    public static void init(String appId, Context context, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty app id succeeds here; Vungle's SDK checks the id with its servers and
            // can report an error.
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException("no app id"));
                return;
            }
            Vungle.context = context.getApplicationContext();
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consentStatus = status;
        Vungle.consentMessageVersion = consentMessageVersion;
    }

    public static void updateCCPAStatus(Consent status) {
        ccpaStatus = status;
    }

    /**
     * The token a bid request carries, a new one on every call; null before initialization. The
     * size limit is the most characters the token may have.
     */
    public static String getAvailableBidTokens(Context context, int sizeLimit) {
        if (!initialized) return null;
        String token = "vungle-bid-token-" + tokenCounter.incrementAndGet();
        // These tokens only count calls; Vungle's SDK returns a token built by the SDK for its
        // bidding servers.
        return token.length() <= sizeLimit ? token : token.substring(0, Math.max(0, sizeLimit));
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialized) {
                callback.onError(placementId, new VungleException("SDK not initialized"));
                return;
            }
            loadedPlacements.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    /**
     * The settings are ignored and nothing is drawn, unlike Vungle's SDK, which applies the
     * AdConfig and shows the ad full screen.
     */
    public static void playAd(String placementId, AdConfig settings, PlayAdCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loadedPlacements.remove(placementId)) {
            main.post(() -> callback.onError(placementId, new VungleException("no ad loaded for " + placementId)));
            return;
        }
        main.post(() -> callback.onAdStart(placementId));
        main.post(() -> callback.onAdViewed(placementId));
        main.post(() -> callback.onAdRewarded(placementId));
        main.post(() -> {
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }

    static Context context() {
        return context;
    }
}
