/*
 * Stand-in for Unity Ads' SDK class BannerErrorInfo: why a banner failed to load (this stand-in's
 * banners do not fail).
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    private BannerErrorInfo() {
    }
}
