package com.mbridge.msdk.out;

/**
 * Stand-in for Mintegral's SDK class BannerSize: a banner's size type and its width and height in
 * dp.
 */
public class BannerSize {
    private final int type;
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "BannerSize(" + type + ", " + width + "x" + height + ")";
    }
}
