/*
 * Stand-in for ironSource's SDK banner size (obfuscated class y): width and height in dp; j is the
 * 320x50 banner the adapter asks for.
 */
package com.ironsource.mediationsdk;

public class y {
    public static final y j = new y(320, 50);

    private final int width;
    private final int height;

    y(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
