/*
 * Stand-in for Smaato's SDK class banner.widget.BannerError: why a banner failed to load (this
 * stand-in's banners do not fail).
 */
package com.smaato.sdk.banner.widget;

public class BannerError {
    private BannerError() {
    }
}
