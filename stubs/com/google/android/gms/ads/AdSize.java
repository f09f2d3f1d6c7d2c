package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK class AdSize: a banner size in dp. Only the standard banner.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
