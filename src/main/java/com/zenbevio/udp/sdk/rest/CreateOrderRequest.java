/*
 * Model that collects an order's app, order, product, item type, user and channel as strings and
 * is posted by RestService.createOrder as a JSON body. It has no getters, because JsonMapper reads
 * the private fields directly. Any field whose setter was not called, or was called with null, is
 * left out of the body.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * State of a game order, reported to the REST service before and after the store's purchase.
 */
public class CreateOrderRequest extends RestRequest {
    private String appId;
    private String cpOrderId;
    private String productId;
    private String itemType;
    private String userId;
    private String channel;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
