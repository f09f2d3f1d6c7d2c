/*
 * Catalog entry model with getters only. JsonMapper fills it from the catalog reply's items array,
 * matching JSON keys to these field names.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * One product of the app's catalog; type is "IAP" for an in-app product, priceJson the store's
 * price data.
 */
public class CatalogItem extends RestRequest {
    private String productId;
    private String name;
    private String description;
    private String type;
    /**
     * A primitive boolean, so a missing key leaves false and the text "true" maps to true.
     */
    private boolean consumable;
    /**
     * Held as text; a nested JSON value arriving here is stored as its JSON string.
     */
    private String priceJson;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public boolean getConsumable() {
        return consumable;
    }

    public String getPriceJson() {
        return priceJson;
    }
}
