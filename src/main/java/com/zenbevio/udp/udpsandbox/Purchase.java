/*
 * Sandbox purchase record, filled by ModelConverter from a charge or a history entry. It extends
 * RestRequest, and UdpStoreBridge stores its toString text as a common order's signature and
 * rebuilds it with RestRequest.fromJson, so its fields are what come back through fromOrder.
 * Setters store values without checks.
 */
package com.zenbevio.udp.udpsandbox;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

public class Purchase extends RestRequest {

    private String accountId;
    private String orderId;
    private String developerPayload;
    /**
     * ModelConverter sets this, paymentMethod and ownerId to empty strings.
     */
    private String purchaseToken;
    private String sku;
    private String receipt;
    private String paymentMethod;
    private String ownerId;
    /**
     * UdpStoreBridge.toOrder puts this value in the common order's game order id.
     */
    private String transactionId;
    /**
     * A primitive, so it reads as 0.0 until setAmount is called.
     */
    private double amount;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getReceipt() { return receipt;}

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getAccountId() { return accountId; }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMethod() { return paymentMethod; }

    public String getOwnerId() {
        return ownerId;
    }

    public double getAmount() {return amount;}

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTransactionId() { return this.transactionId;}

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
