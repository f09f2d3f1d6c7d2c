/*
 * Stand-in for ironSource's SDK class ISBannerSize: width and height in dp; BANNER is the 320x50
 * banner the adapter asks for.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    private final int width;
    private final int height;

    ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
