/*
 * Stand-in for Unity Ads' SDK interface IUnityAdsListener: the placement callbacks UnityAds sends to
 * every added listener.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
