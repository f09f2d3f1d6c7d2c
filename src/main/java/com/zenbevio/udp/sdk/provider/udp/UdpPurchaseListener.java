/*
 * Receives the sandbox's purchasing callbacks and forwards each one through SdkUtils as a common
 * result tagged with the "UDP" channel. One constructor serves init and leaves the
 * PurchaseCallback null; the other serves purchase, consume and query calls and leaves
 * initCallback null. An inventory query spans two callbacks on one instance:
 * onGetProductsSucceeded builds the registry without reporting, and onGetPurchaseSucceeded adds
 * the purchases to that registry and sends it, so the products step must come first.
 */
package com.zenbevio.udp.sdk.provider.udp;

import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseRegistry;
import com.zenbevio.udp.sdk.ResultCode;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;
import com.zenbevio.udp.udpsandbox.Product;
import com.zenbevio.udp.udpsandbox.Purchase;
import com.zenbevio.udp.udpsandbox.PurchasingListener;
import com.zenbevio.udp.udpsandbox.UDPPurchasing;

import java.util.List;

public class UdpPurchaseListener implements PurchasingListener {
    private static String CHANNEL_NAME = "UDP";

    UDPPurchasing udpPurchasing = UDPPurchasing.getInstance();
    UdpStoreBridge storeBridge = UdpStoreBridge.getInstance();
    /**
     * Stays null until onGetProductsSucceeded runs.
     */
    PurchaseRegistry products;
    UdpMessageHandler handler;
    private InitCallback initCallback;
    private PurchaseCallback callback;

    public UdpPurchaseListener(UdpMessageHandler handler, PurchaseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }
    @Override
    public void onInitFailed(String message) {
        Logger.log("[UDP] " + "Initialization failed: " + message);
        // Failure goes out with empty uid and third fields; the message is the only detail.
        SdkUtils.sendLoginCallback(handler, CHANNEL_NAME, ResultCode.CODE_FAILED, message, "", "", initCallback);

    }

    @Override
    public void onPurchaseFailed(String message, Purchase purchase) {
        Logger.log("[UDP] " + "onPurchaseFailed");
        // A failed purchase is reported with CODE_NOT_SUPPORTED, carrying the serialized sandbox
        // purchase and the store's message.
        SdkUtils.sendPurchaseResult(handler, CHANNEL_NAME, ResultCode.CODE_NOT_SUPPORTED, storeBridge.serializePurchase(purchase), message, callback);
    }

    @Override
    public void onGetPurchaseFailed(String message) {
        Logger.log("[UDP] " + "onGetPurchaseFailed");
        // A query failure goes back as the query's result, with no registry.
        SdkUtils.sendInventoryResult(handler, CHANNEL_NAME, ResultCode.CODE_QUERY_FAILED, null, message, callback);
    }

    @Override
    public void onInitSucceeded(String playerId) {
        Logger.log("[UDP] " + "onInitSucceeded");
        // The player id goes in the login result's uid slot.
        SdkUtils.sendLoginCallback(handler, CHANNEL_NAME, ResultCode.CODE_OK, "", playerId, "", initCallback);
    }

    @Override
    public void onPurchaseSucceeded(Purchase purchase) {
        Logger.log("[UDP] " + "onPurchaseSucceeded");
        SdkUtils.sendPurchaseResult(handler, CHANNEL_NAME, ResultCode.CODE_SUCCESS, storeBridge.serializePurchase(purchase), "", callback);
    }

    @Override
    public void onConsumeSucceeded(Purchase purchase) {
        Logger.log("[UDP] " + "onConsumeSucceeded");
        // Consume results use their own codes: CODE_DONE here and CODE_PURCHASE_FAILED on failure.
        SdkUtils.sendConsumeResult(handler, CHANNEL_NAME, ResultCode.CODE_DONE, storeBridge.serializePurchase(purchase), "", callback);
    }

    @Override
    public void onConsumeFailed(String message, Purchase purchase) {
        Logger.log("[UDP] " + "onConsumeFailed");
        SdkUtils.sendConsumeResult(handler, CHANNEL_NAME, ResultCode.CODE_PURCHASE_FAILED, storeBridge.serializePurchase(purchase), message, callback);


    }

    @Override
    public void onGetProductsFailed(String message) {
        Logger.log("[UDP] " + "onGetProductsFailed");
        // Reported the same way as a failed purchase query.
        SdkUtils.sendInventoryResult(handler, CHANNEL_NAME, ResultCode.CODE_QUERY_FAILED, null, message, callback);
    }


    public UdpPurchaseListener(UdpMessageHandler handler, InitCallback initCallback) {
        this.handler = handler;
        this.initCallback = initCallback;
    }
    @Override
    public void onGetProductsSucceeded(List<Product> list) {
        Logger.log("[UDP] " + "onGetProductsSucceeded");
        // A fresh registry replaces any earlier one, so products from a previous query are
        // dropped.
        products = new PurchaseRegistry();
        for (Product product : list) {
            products.addProduct(storeBridge.toProductInfo(handler, product));
        }
        // Registers this instance as UDPPurchasing's listener once products have arrived.
        udpPurchasing.setListener(this);
    }

    @Override
    public void onGetPurchaseSucceeded(List<Purchase> purchases) {
        Logger.log("[UDP] " + "onGetPurchaseSucceeded");
        for (Purchase purchase : purchases) {
            // toOrder reads the app id from the handler's config, so the handler must be set.
            products.addPurchase(storeBridge.toOrder(handler, purchase));
        }

        // The same registry now holds both the products and the purchases.
        SdkUtils.sendInventoryResult(handler, CHANNEL_NAME, ResultCode.CODE_COMPLETED, products, "", callback);

    }
}
