package com.zenbevio.udp.udpsandbox;

import java.util.List;

/**
 * Every callback must be implemented; UdpPurchaseListener turns each into one SDK result with its
 * own result code.
 */
public interface PurchasingListener {

    /**
     * Called when products are successfully retrieved
     * @param products list of UDP products
     */
    void onGetProductsSucceeded(List<Product> products);

    /**
     * Called in case retrieving products fails
     * @param error failure reason/error object
     */
    void onGetProductsFailed(String error);

    /**
     * Called if a purchase request succeeds
     * @param purchase UDP purchase object
     */
    void onPurchaseSucceeded(Purchase purchase);

    /**
     * Called if a purchase request fails
     * @param error failure reason/error object
     * @param purchase UDP purchase object
     */
    void onPurchaseFailed(String error, Purchase purchase);

    /**
     * Called if item consumption succeeds
     * @param purchase UDP purchase object
     */
    void onConsumeSucceeded(Purchase purchase);

    /**
     * Called in case item consumption fails
     * @param error failure reason/error object
     * @param purchase UDP purchase object
     */
    void onConsumeFailed(String error, Purchase purchase);

    /**
     * Called when the getPurchases call returns successfully
     * @param purchases list of purchases
     */
    void onGetPurchaseSucceeded(List<Purchase> purchases);

    /**
     * Called in case retrieving previous purchases fails
     * @param error failure reason
     */
    void onGetPurchaseFailed(String error);

    /**
     * Called when initialization succeeds
     * @param playerId id of the signed-in player
     */
    void onInitSucceeded(String playerId);

    /**
     * Called in case of initialization failure
     * @param error failure reason
     */
    void onInitFailed(String error);
}
