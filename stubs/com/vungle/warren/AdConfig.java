package com.vungle.warren;

/**
 * Stand-in for Vungle's SDK class AdConfig: the play settings of an ad (none are used here) and
 * the banner sizes.
 */
public class AdConfig {
    /**
     * Only BANNER is declared; Vungle's enum also has further sizes such as the MREC size.
     */
    public enum AdSize {
        BANNER
    }
}
