package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK listener that MobileAds.initialize calls when it has finished.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
