package com.mbridge.msdk.interstitialvideo.out;

/**
 * Stand-in for Mintegral's SDK interface InterstitialVideoListener: the callbacks of an
 * interstitial video (ids are placement id then unit id).
 */
public interface InterstitialVideoListener {
    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String message);

    void onAdShow();

    void onAdClose(boolean isCompleteView);

    void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus);

    void onShowFail(String message);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);
}
