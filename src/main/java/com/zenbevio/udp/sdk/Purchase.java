/*
 * Represents a purchase request. It is assembled either with the deprecated no-argument
 * constructor plus chained setters, or through the nested PurchaseBuilder, whose build passes
 * itself to the constructor that copies all seven fields. Both paths default itemType to inapp.
 * The chained setItemType defers to ItemType.validate, while the builder's setItemType accepts
 * only inapp or subs, ignoring case, and throws otherwise. UdpSdk uses toJson as the payload when
 * a precondition check fails.
 */
package com.zenbevio.udp.sdk;

import com.zenbevio.udp.sdk.common.ItemType;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.common.rest.RestRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase extends RestRequest {
    private String developerPayload;
    private String gameOrderId;
    private String itemType = ItemType.inapp.name();
    private String orderQueryToken;
    private String productId;
    private String signature;
    private String store;

    @Deprecated
    public Purchase() {
    }

    /**
     * Copies every builder field, including an itemType the builder has already checked.
     */
    public Purchase(PurchaseBuilder builder) {
        this.productId = builder.productId;
        this.gameOrderId = builder.gameOrderId;
        this.developerPayload = builder.developerPayload;
        this.itemType = builder.itemType;
        this.signature = builder.signature;
        this.orderQueryToken = builder.orderQueryToken;
        this.store = builder.store;
    }

    public Purchase setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
        return this;
    }

    public Purchase setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
        return this;
    }

    /**
     * Unlike the builder's setter, this one relies on ItemType.validate and stores whatever it
     * returns.
     */
    public Purchase setItemType(String itemType) throws IllegalArgumentException {
        this.itemType = ItemType.validate(itemType);
        return this;
    }

    public Purchase setOrderQueryToken(String orderQueryToken) {
        this.orderQueryToken = orderQueryToken;
        return this;
    }

    public Purchase setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getGameOrderId() {
        return this.gameOrderId;
    }

    public Purchase setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getOrderQueryToken() {
        return this.orderQueryToken;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getStore() {
        return this.store;
    }

    public String getSignature() {
        return this.signature;
    }

    /**
     * Writes six fields but never signature, and a null field is left out. A JSONException from
     * put is logged rather than thrown, and the partly filled object is still returned.
     */
    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("itemType", this.itemType);
            obj.put("productId", this.productId);
            obj.put("gameOrderId", this.gameOrderId);
            obj.put("orderQueryToken", this.orderQueryToken);
            obj.put("developerPayload", this.developerPayload);
            obj.put("store", this.store);
        } catch (JSONException e) {
            Logger.error("Assemble purchaseInfo JSON error: " + e.getMessage());
        }
        return obj.toString();
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    public Purchase setStore(String store) {
        this.store = store;
        return this;
    }

    public String getItemType() {
        return this.itemType;
    }

    /**
     * productId and gameOrderId are given up front. The other fields are optional and start as
     * null, except itemType, which starts as inapp.
     */
    public static class PurchaseBuilder {
        private String developerPayload;
        private String gameOrderId;
        private String itemType = ItemType.inapp.name();
        private String orderQueryToken;
        private String productId;
        private String signature;
        private String store;

        public PurchaseBuilder(String productId, String gameOrderId) {
            this.gameOrderId = gameOrderId;
            this.productId = productId;
        }

        public PurchaseBuilder setDeveloperPayload(String developerPayload) {
            this.developerPayload = developerPayload;
            return this;
        }

        public PurchaseBuilder setItemType(String itemType) {
            // Case is ignored in the check, but the argument is stored as given; for example,
            // "INAPP" is kept in upper case.
            if (itemType.equalsIgnoreCase(ItemType.inapp.name()) || itemType.equalsIgnoreCase(ItemType.subs.name())) {
                this.itemType = itemType;
                return this;
            }
            throw new IllegalArgumentException("ItemType must be either inapp or subs");
        }

        public PurchaseBuilder setOrderQueryToken(String orderQueryToken) {
            this.orderQueryToken = orderQueryToken;
            return this;
        }

        public PurchaseBuilder setStore(String store) {
            this.store = store;
            return this;
        }

        public PurchaseBuilder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public Purchase build() {
            return new Purchase(this);
        }
    }
}
