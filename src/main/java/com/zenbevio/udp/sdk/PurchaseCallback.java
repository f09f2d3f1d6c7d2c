/*
 * Receives purchase and query outcomes; each method gets a result code, a message and a string
 * payload.
 */
package com.zenbevio.udp.sdk;

public interface PurchaseCallback {
    void onFailure(Integer code, String message, String purchaseInfoList);

    void onQueryResult(Integer code, String message, String results);

    void onSuccess(Integer code, String message, String purchaseInfoList);
}
