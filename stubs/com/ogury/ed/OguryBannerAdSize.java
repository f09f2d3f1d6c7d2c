/*
 * Stand-in for Ogury's SDK enum ed.OguryBannerAdSize: banner sizes (SMALL_BANNER_320x50 is 320x50).
 */
package com.ogury.ed;

public enum OguryBannerAdSize {
    SMALL_BANNER_320x50(320, 50);

    private final int width;
    private final int height;

    OguryBannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
