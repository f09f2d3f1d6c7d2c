/*
 * Stand-in for Smaato's SDK enum banner.ad.BannerAdSize: banner sizes (XX_LARGE_320x50 is 320x50).
 */
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50(320, 50);

    private final int width;
    private final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
