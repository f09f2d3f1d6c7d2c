package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class AdColonyAdSize: a banner size. BANNER is the 320x50 banner.
 */
public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize(320, 50);

    private final int width;
    private final int height;

    private AdColonyAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
