package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's SDK class AdColonyAppOptions: the app options. It keeps, per privacy
 * framework ("GDPR", "CCPA", "COPPA"), whether it applies and the consent string given.
 */
public class AdColonyAppOptions {
    private final Map<String, Boolean> required = new HashMap<>();
    private final Map<String, String> consentStrings = new HashMap<>();

    public AdColonyAppOptions() {
    }

    /** Sets whether a privacy framework applies, and returns these options. */
    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean applies) {
        required.put(framework, applies);
        return this;
    }

    /** Keeps the consent string of a privacy framework and returns it; null for an empty one. */
    public String d(String framework, String consent) {
        if (framework == null || framework.isEmpty() || consent == null || consent.isEmpty()) return null;
        consentStrings.put(framework, consent);
        return consent;
    }
}
