package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Vungle's SDK class Banners. A banner is loaded for a placement and size (filled once
 * the SDK is initialized), then taken as a VungleBanner view that reports start and viewed when it
 * plays; taking it uses the loaded banner up.
 */
public class Banners {
    private static final Set<String> loaded = new HashSet<>();

    private Banners() {
    }

    private static String key(String placementId, AdConfig.AdSize size) {
        return placementId + "/" + size;
    }

    /** Whether a banner of this size is loaded for the placement. */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return loaded.contains(key(placementId, size));
    }

    /** Takes the loaded banner as a View that plays at once; null when none is loaded. */
    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        if (Vungle.context() == null || !loaded.remove(key(placementId, size))) return null;
        return new VungleBanner(Vungle.context(), placementId, callback);
    }

    /** Loads a banner of this size for the placement; the callback is told on the main thread. */
    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        // Every load succeeds once the SDK is initialized; Vungle's SDK requests the banner and
        // can report an error when none is available.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Vungle.isInitialized()) {
                callback.onError(placementId, new VungleException("SDK not initialized"));
                return;
            }
            loaded.add(key(placementId, size));
            callback.onAdLoad(placementId);
        });
    }
}
