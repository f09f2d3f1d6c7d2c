package com.zenbevio.udp.udpsandbox;

import android.content.Context;

/**
 * Operations take a listener per call; UdpProviderService passes a new one each time so every
 * result reaches that call's callback.
 */
public interface PurchasingService {

    /**
     * Set the PurchasingListener
     * @param listener listener that receives notification of initialization, loading of products, and purchase status changes
     */
    void setListener(PurchasingListener listener);

    /**
     * Initialize the udp SDK with a PurchasingListener
     * @param context Android context
     * @param appInfo app's UDP ID and API key
     * @param listener listener that receives notification of initialization, loading of products, and purchase status changes
     */
    void initialize(Context context, AppInfo appInfo, PurchasingListener listener);

    /**
     * Requests a udp product to be purchased
     * @param productId id of the udp product
     * @param transactionId self defined completely custom order id to reference this purchase in your system
     * @param developerPayload custom blob of data that is returned as is in the purchase object.
     * @param listener listener that receives the purchase result
     */
    void purchase(String productId, String transactionId, String developerPayload, PurchasingListener listener);

    /**
     * Retrieves the list of serialized udp products
     * @param skuIds list of product ids
     */
    void retrieveProducts(String[] skuIds, PurchasingListener listener);

    /**
     * Consumes a udp purchase
     * @param purchase udp purchase object
     */
    void consume(Purchase purchase, PurchasingListener listener);

    /**
     * Disposes the udp instance and any other resources
     */
    void dispose();

}
