package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK initialization status handed to OnInitializationCompleteListener: it
 * tells that initialization has completed.
 */
public class InitializationStatus {
    InitializationStatus() {
    }
}
