/*
 * Stand-in for Unity Ads' SDK class UnityAds: initialize, listeners, placement readiness and show.
 * Once initialized every placement is ready; a show reports start and then a completed finish to
 * every listener, on the main thread.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityAds {

    /** Why an initialization failed (this stand-in's initialization does not fail). */
    public static final class UnityAdsInitializationError {
        private UnityAdsInitializationError() {
        }
    }

    /** Errors reported to the listeners. */
    public enum UnityAdsError { INTERNAL_ERROR }

    /**
     * How a shown ad ended. Constants of a plain class rather than an enum: the adapters' `when`
     * statements name only some of them, which Kotlin accepts only for a non-enum subject.
     */
    public static final class FinishState {
        public static final FinishState COMPLETED = new FinishState("COMPLETED");
        public static final FinishState SKIPPED = new FinishState("SKIPPED");
        public static final FinishState ERROR = new FinishState("ERROR");

        private final String name;

        private FinishState(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;
    private static String gameId;
    private static boolean testMode;

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
        // Never fails here; Unity Ads can call onInitializationFailed, for example for an invalid
        // game id.
        onMain(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady(String placementId) {
        // Any non-null placement counts as ready once initialized; Unity Ads reports ready only
        // when that placement has an ad loaded.
        return initialized && placementId != null;
    }

    public static void show(Activity activity, String placementId) {
        boolean ready = isReady(placementId);
        onMain(() -> {
            if (!ready) {
                for (IUnityAdsListener l : listeners) {
                    l.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, "placement " + placementId + " is not ready");
                }
                return;
            }
            // Nothing plays, and the finish is always COMPLETED; Unity Ads reports SKIPPED or
            // ERROR as the show turns out.
            for (IUnityAdsListener l : listeners) l.onUnityAdsStart(placementId);
            onMain(() -> {
                for (IUnityAdsListener l : listeners) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            });
        });
    }
}
