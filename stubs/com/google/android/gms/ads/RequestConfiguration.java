package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK class RequestConfiguration: the under-age-of-consent and
 * child-directed tags that apply to every request, rebuilt through toBuilder()/Builder.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final int tagForUnderAgeOfConsent;
    private final int tagForChildDirectedTreatment;

    private RequestConfiguration(int tagForUnderAgeOfConsent, int tagForChildDirectedTreatment) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    /**
     * Only the under-age tag has a getter here; AdMob's class also exposes the child-directed tag,
     * content rating and test device ids.
     */
    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public Builder toBuilder() {
        return new Builder()
                .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
                .setTagForChildDirectedTreatment(tagForChildDirectedTreatment);
    }

    public static class Builder {
        private int tagForUnderAgeOfConsent = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
        private int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;

        public Builder setTagForUnderAgeOfConsent(int tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForUnderAgeOfConsent, tagForChildDirectedTreatment);
        }
    }
}
