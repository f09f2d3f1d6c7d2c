/*
 * Stand-in for Ogury's SDK class sdk.OguryConfiguration: the context and asset key Ogury starts with,
 * made by its Builder.
 */
package com.ogury.sdk;

import android.content.Context;

public class OguryConfiguration {
    private final Context context;
    private final String assetKey;

    private OguryConfiguration(Context context, String assetKey) {
        this.context = context;
        this.assetKey = assetKey;
    }

    public static class Builder {
        private final Context context;
        private final String assetKey;

        public Builder(Context context, String assetKey) {
            this.context = context;
            this.assetKey = assetKey;
        }

        public OguryConfiguration build() {
            return new OguryConfiguration(context, assetKey);
        }
    }
}
