package com.mbridge.msdk.out;

/**
 * Stand-in for Mintegral's SDK interface RewardVideoListener: the callbacks of a rewarded video
 * (ids are placement id then unit id).
 */
public interface RewardVideoListener {
    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String error);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onShowFail(String error);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);
}
