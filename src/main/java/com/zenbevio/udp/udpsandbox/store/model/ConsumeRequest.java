/*
 * Holds the product ID and receipt that StoreApi.consumePurchase sends as a JSON request body. The
 * constructor sets both fields, and either can be replaced through its setter before the request
 * is sent.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents a Store Consume API request
 * 
 */
public class ConsumeRequest extends RestRequest {
    private String productId;
    private String receipt;

    public ConsumeRequest(String productId, String receipt) {
        this.productId = productId;
        this.receipt = receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getProductId() {
        return productId;
    }
}
