package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK class LoadAdError: why a load failed (a code and a message).
 */
public class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
