/*
 * Collects the filters for StoreApi.fetchPurchaseHistory. That method calls toMap on the query,
 * adds the token to the map and passes the map to the request. The constructor fixes the product
 * slug and sets since, limit and includeConsumed to zero or false. The user ID and sku start null
 * until set.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents an object for sending parameters to the Store's Purchase
 * History endpoint
 * 
 */
public class PurchaseHistoryQuery extends RestRequest {
    private String productSlug;
    private String userId;
    private long since;
    private int limit;
    private boolean includeConsumed;
    private String sku;

    /**
     * Zero for since and limit and false for includeConsumed are also Java's defaults, so these
     * assignments only make the starting state explicit.
     */
    public PurchaseHistoryQuery(String slug) {
        since = 0;
        limit = 0;
        includeConsumed = false;
        productSlug = slug;
    }

    public void setSince(long since) {
        this.since = since;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductSlug() {
        return productSlug;
    }

    public String getSku() {
        return sku;
    }

    public int getLimit() {
        return limit;
    }

    public long getSince() {
        return since;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isIncludeConsumed() {
        return includeConsumed;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setProductSlug(String productSlug) {
        this.productSlug = productSlug;
    }

    public void setIncludeConsumed(boolean includeConsumed) {
        this.includeConsumed = includeConsumed;
    }
}
