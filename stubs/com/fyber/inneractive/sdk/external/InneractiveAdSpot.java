/*
 * Stand-in for Fyber's SDK class InneractiveAdSpot: an ad spot with its unit controller and request
 * listener. requestAd fills it and tells the request listener on the main thread; destroy() empties
 * it and stops further callbacks.
 */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

public class InneractiveAdSpot {

    /** The outcome of requestAd. */
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private volatile RequestListener requestListener;
    private InneractiveUnitController unitController;
    private volatile boolean ready;
    private volatile boolean destroyed;
    private InneractiveAdRequest request;

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController controller) {
        unitController = controller;
        controller.setAdSpot(this);
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void requestAd(InneractiveAdRequest request) {
        this.request = request;
        // Every request succeeds here without any network fetch, so onInneractiveFailedAdRequest
        // is never called, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            ready = true;
            RequestListener l = requestListener;
            if (l != null) l.onInneractiveSuccessfulAdRequest(this);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        requestListener = null;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    /** A full-screen ad plays once: showing uses the fill up. */
    void consume() {
        ready = false;
    }
}
