package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's SDK class MaxAd: a served ad, with the network that served it and
 * the revenue it brings (in currency units per impression). The stand-in serves every ad itself,
 * as network "AppLovin" with a revenue of 0.001 (a CPM of 1.0).
 */
public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // These values are fixed here; the real MaxAd reports the winning network and its actual
        // revenue.
        this.networkName = "AppLovin";
        this.revenue = 0.001;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    @Override
    public String toString() {
        return "MaxAd(" + adUnitId + ", " + networkName + ", " + revenue + ")";
    }
}
