/*
 * Carries the order that StoreApi.expressCharge posts with a JSON content type; the reply is read
 * into ExpressChargeResponse. A new instance starts with en-US locale, US country, USD currency
 * and tax-included pricing. Callers set the order ID, user ID and items, and override those
 * defaults when selling in another market.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents a Store Express-Charge API request
 * 
 */
public class ExpressChargeRequest extends RestRequest {
    private String orderId;
    private String userId;
    private String currency;
    private String locale;
    private String country;
    private boolean taxIncluded;
    /**
     * Starts null and stays null until setItems is called, because the constructor does not create
     * an array.
     */
    private OrderItem[] items;

    public ExpressChargeRequest() {
        super();
        locale = "en-US";
        country = "US";
        currency = "USD";
        taxIncluded = true;
    }

    public void setItems(OrderItem[] items) {
        this.items = items;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCountry() {
        return country;
    }

    public String getUserId() {
        return userId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getLocale() {
        return locale;
    }

    public OrderItem[] getItems() {
        return items;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTaxIncluded(boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }
}
