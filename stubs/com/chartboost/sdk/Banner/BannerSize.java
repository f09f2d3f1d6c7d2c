/*
 * Stand-in for Chartboost's SDK enum Banner.BannerSize: the banner sizes (STANDARD is 320x50).
 */
package com.chartboost.sdk.Banner;

public enum BannerSize {
    STANDARD(320, 50);

    private final int width;
    private final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
