package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

/**
 * Stand-in for Mintegral's SDK class MBBidInterstitialVideoHandler: an interstitial video loaded
 * from a won bid's token. It behaves as MBInterstitialVideoHandler; an empty token fails the load.
 */
public class MBBidInterstitialVideoHandler {
    private final MBInterstitialVideoHandler handler;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBInterstitialVideoHandler(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        handler.setInterstitialVideoListener(listener);
    }

    /**
     * Any non-empty token loads the same ad here and the token is otherwise ignored, unlike the
     * SDK, which loads the ad the bid won.
     */
    public void loadFromBid(String bidToken) {
        if (bidToken == null || bidToken.isEmpty()) handler.fail("empty bid token");
        else handler.load();
    }

    public void showFromBid() {
        handler.show();
    }
}
