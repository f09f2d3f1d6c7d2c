package com.mbridge.msdk.out;

/**
 * Stand-in for Mintegral's SDK interface BannerAdListener: the callbacks of a banner view.
 */
public interface BannerAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String message);

    void onLogImpression();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onCloseBanner();
}
