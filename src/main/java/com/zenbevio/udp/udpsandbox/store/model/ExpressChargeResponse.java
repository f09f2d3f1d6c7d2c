/*
 * Holds the parsed reply of StoreApi.expressCharge, which casts the response body to this type
 * after its error check. No field has a default, so any value the reply omits stays null. It pairs
 * the order's user, order ID, currency and items with a charge ID, a status and a total.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents an Express Charge Response object (Store API)
 * 
 */
public class ExpressChargeResponse extends RestRequest {
    private String userId;
    private String orderId;
    private String chargeId;
    /**
     * Kept as a String, not a number, so callers must parse it before doing arithmetic.
     */
    private String total;
    private String status;
    private String currency;
    private OrderItem[] items;

    public void setItems(OrderItem[] items) {
        this.items = items;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }

    public OrderItem[] getItems() {
        return items;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }
}
