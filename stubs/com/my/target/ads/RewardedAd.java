package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for myTarget's SDK class RewardedAd: a full-screen rewarded ad for a slot. load() or
 * loadFromBid(bidId) answers on the main thread: loaded, or no ad for a slot id below 1 or an
 * empty bid id. show() of a loaded ad reports display, reward and dismiss in that order and uses
 * the ad up. After destroy() no callback is made.
 */
public class RewardedAd {
    private final int slotId;
    private RewardedAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(slotId < 1 ? "no slot id" : null);
    }

    public void loadFromBid(String bidId) {
        request(slotId < 1 ? "no slot id" : bidId == null || bidId.isEmpty() ? "empty bid id" : null);
    }

    private void request(String noAdReason) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (noAdReason != null) {
                listener.onNoAd(noAdReason, this);
                return;
            }
            loaded = true;
            listener.onLoad(this);
        });
    }

    /**
     * No full-screen ad is opened here, unlike the SDK, which shows one; the reward always comes,
     * whatever the user does.
     */
    public void show() {
        if (destroyed || !loaded) return;
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!destroyed && listener != null) listener.onDisplay(this);
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onReward(new Reward("default"), this);
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onDismiss(this);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public interface RewardedAdListener {
        void onLoad(RewardedAd ad);

        void onNoAd(String reason, RewardedAd ad);

        void onClick(RewardedAd ad);

        void onDisplay(RewardedAd ad);

        void onDismiss(RewardedAd ad);

        void onReward(Reward reward, RewardedAd ad);
    }
}
