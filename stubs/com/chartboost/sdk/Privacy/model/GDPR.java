/*
 * Stand-in for Chartboost's SDK class Privacy.model.GDPR: a GDPR data-use consent value.
 */
package com.chartboost.sdk.Privacy.model;

public class GDPR {
    public enum GDPR_CONSENT { BEHAVIORAL, NON_BEHAVIORAL }

    private final GDPR_CONSENT consent;

    public GDPR(GDPR_CONSENT consent) {
        this.consent = consent;
    }
}
