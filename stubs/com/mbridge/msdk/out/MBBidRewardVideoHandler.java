package com.mbridge.msdk.out;

import android.content.Context;

/**
 * Stand-in for Mintegral's SDK class MBBidRewardVideoHandler: a rewarded video loaded from a won
 * bid's token. It behaves as MBRewardVideoHandler; an empty token fails the load.
 */
public class MBBidRewardVideoHandler {
    private final MBRewardVideoHandler handler;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBRewardVideoHandler(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        handler.setRewardVideoListener(listener);
    }

    /**
     * Any non-empty token loads the same ad here and the token is otherwise ignored, unlike the
     * SDK, which loads the ad the bid won.
     */
    public void loadFromBid(String bidToken) {
        if (bidToken == null || bidToken.isEmpty()) handler.fail("empty bid token");
        else handler.load();
    }

    public void showFromBid(String rewardId, String userId) {
        handler.show(rewardId, userId);
    }
}
