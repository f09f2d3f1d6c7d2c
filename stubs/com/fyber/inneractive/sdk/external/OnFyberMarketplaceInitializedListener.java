/*
 * Stand-in for Fyber's SDK interface OnFyberMarketplaceInitializedListener: the outcome of
 * InneractiveAdManager.initialize, with its status enum.
 */
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    /**
     * Fyber's enum also has failure values.
     */
    enum FyberInitStatus { SUCCESSFULLY }

    void onFyberMarketplaceInitialized(FyberInitStatus status);
}
