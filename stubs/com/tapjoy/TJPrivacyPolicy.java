/*
 * Stand-in for Tapjoy's SDK class TJPrivacyPolicy: keeps the consent, GDPR, US privacy and
 * consent-age values set on it.
 */
package com.tapjoy;

public class TJPrivacyPolicy {
    private String userConsent;
    private boolean subjectToGDPR;
    private String usPrivacy;
    private boolean belowConsentAge;

    TJPrivacyPolicy() {
    }

    public synchronized void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
    }

    public synchronized void setSubjectToGDPR(boolean subjectToGDPR) {
        this.subjectToGDPR = subjectToGDPR;
    }

    public synchronized void setUSPrivacy(String usPrivacy) {
        this.usPrivacy = usPrivacy;
    }

    public synchronized void setBelowConsentAge(boolean belowConsentAge) {
        this.belowConsentAge = belowConsentAge;
    }
}
