package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class c_2 (obfuscated: a banner size). d is the 320x50 banner.
 */
public class c_2 {
    public static final c_2 d = new c_2(320, 50);

    private final int width;
    private final int height;

    private c_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
