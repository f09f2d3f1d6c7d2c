package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's SDK interface MaxAdViewAdListener: MaxAdListener plus a banner's
 * expanded and collapsed callbacks.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
