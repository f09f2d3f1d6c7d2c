/*
 * Stand-in for Pangle's SDK class TTAdConfig: app id, app name, GDPR and COPPA values, made by its
 * Builder.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String appName;
    private final int gdpr;
    private final int coppa;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        gdpr = builder.gdpr;
        coppa = builder.coppa;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private int gdpr;
        private int coppa;

        public Builder() {
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setGDPR(int gdpr) {
            this.gdpr = gdpr;
            return this;
        }

        public Builder coppa(int coppa) {
            this.coppa = coppa;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
