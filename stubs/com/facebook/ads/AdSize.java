package com.facebook.ads;

/**
 * Stand-in for Audience Network's SDK class AdSize: a banner size. Only the 50 dp high banner
 * (full width).
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return (width < 0 ? "full" : String.valueOf(width)) + "x" + height;
    }
}
