/*
 * Stand-in for Pangle's SDK class AdSlot: what a load asks for: code id, deep-link support and the
 * express view size, made by its Builder.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final boolean supportDeepLink;
    private final float expressViewWidth;
    private final float expressViewHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        supportDeepLink = builder.supportDeepLink;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
    }

    String getCodeId() {
        return codeId;
    }

    float getExpressViewWidth() {
        return expressViewWidth;
    }

    float getExpressViewHeight() {
        return expressViewHeight;
    }

    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private float expressViewWidth;
        private float expressViewHeight;

        public Builder() {
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressViewWidth = width;
            expressViewHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
