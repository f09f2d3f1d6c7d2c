package com.zenbevio.udp.sdk.provider;

import com.zenbevio.udp.sdk.Product;
import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;
import com.zenbevio.udp.sdk.rest.PendingRequest;

/**
 * Converts between one store's own purchase and product types and the common SDK models.
 */
public interface StoreBridge<StorePurchase, StoreProduct> {

    /**
     * Translates the internal Store format to the unity order common format.
     * @param handler The message handler providing the app configuration.
     * @param storePurchase The internal Store order model
     * @return Order in Unity common format
     */
    Purchase toOrder(UdpMessageHandler handler, StorePurchase storePurchase);

    /**
     * Translates the unity order common format to the internal Store format
     * @param order Order in Unity common format
     * @return  The internal Store order model
     */
    StorePurchase fromOrder(Purchase order);

    /**
     * The result must be readable by parsePurchase; the UDP bridge stores it as the order
     * signature and fromOrder parses it back.
     */
    String serializePurchase(StorePurchase purchase);

    /**
     * Returns null when the string cannot be parsed.
     */
    StorePurchase parsePurchase(String signature);

    Product toProductInfo(UdpMessageHandler handler, StoreProduct storeProduct);

    /**
     * Verifies the order using the store mechanism.
     * @param order For getting the token or data that needs to be sent
     * @param request To get the network request and send it back
     */
    void verifyOrder(Purchase order, PendingRequest request);
}
