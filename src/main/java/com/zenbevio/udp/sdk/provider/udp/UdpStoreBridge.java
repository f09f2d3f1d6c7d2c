/*
 * Converts between sandbox purchases and products and the common Purchase and Product models
 * through one lazily created instance. A sandbox purchase travels inside a common order as its
 * signature: toOrder stores serializePurchase's toString text there, and fromOrder rebuilds the
 * sandbox purchase from it with parsePurchase. verifyOrder does nothing for this store.
 */
package com.zenbevio.udp.sdk.provider.udp;

import com.zenbevio.udp.sdk.Product;
import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.common.rest.RestRequest;
import com.zenbevio.udp.sdk.provider.StoreBridge;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;
import com.zenbevio.udp.sdk.rest.OrderRequest;
import com.zenbevio.udp.sdk.rest.PendingRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UdpStoreBridge implements StoreBridge<com.zenbevio.udp.udpsandbox.Purchase, com.zenbevio.udp.udpsandbox.Product> {

    private static UdpStoreBridge instance;
    private UdpStoreBridge() {}

    public static UdpStoreBridge getInstance() {
        if (instance == null) {
            instance = new UdpStoreBridge();
        }
        return instance;
    }

    @Override
    public Purchase toOrder(UdpMessageHandler handler, com.zenbevio.udp.udpsandbox.Purchase purchase) {
        final Purchase.PurchaseBuilder builder = new Purchase.PurchaseBuilder(purchase.getSku(), purchase.getTransactionId());
        // The request is built only to derive the order query token from order id, channel,
        // package name, app id and payload.
        final OrderRequest request = new OrderRequest();
        request.setOrderId(purchase.getOrderId());
        request.setChannel(UdpProviderService.CHANNEL_NAME);
        request.setPackageName(SdkUtils.getPackageName());
        request.setAppId(handler.getConfig().getAppId());
        request.setDeveloperPayload(purchase.getDeveloperPayload());

        builder.setOrderQueryToken(request.getOrderQueryToken())
                .setStore(UdpProviderService.CHANNEL_NAME)
                .setDeveloperPayload(purchase.getDeveloperPayload())
                .setSignature(serializePurchase(purchase));

        return builder.build();
    }

    @Override
    public com.zenbevio.udp.udpsandbox.Purchase fromOrder(Purchase order) {
        return parsePurchase(order.getSignature());
    }

    @Override
    public String serializePurchase(com.zenbevio.udp.udpsandbox.Purchase purchase) {
        // Let's save the original json so we can easily rebuild
        return purchase.toString();
    }

    @Override
    public com.zenbevio.udp.udpsandbox.Purchase parsePurchase(String storeJsonString) {
        try {
            // Bad JSON is logged and yields null rather than throwing.
            return (com.zenbevio.udp.udpsandbox.Purchase) RestRequest.fromJson(com.zenbevio.udp.udpsandbox.Purchase.class, new JSONObject(storeJsonString));
        } catch (JSONException e) {
            Logger.error("Error on parsing storeJsonString");
            return null;
        }
    }

    @Override
    public Product toProductInfo(UdpMessageHandler handler, com.zenbevio.udp.udpsandbox.Product storeProduct) {
        Product productInfo = new Product();

        productInfo.setTitle(storeProduct.getTitle());
        // The sandbox's available flag is what becomes the consumable flag.
        productInfo.setConsumable(storeProduct.getAvailable());
        productInfo.setProductId(storeProduct.getProductId());
        productInfo.setPrice(storeProduct.getPriceString());
        productInfo.setDescription(storeProduct.getDescription());
        productInfo.setCurrency(storeProduct.getCurrency());
        productInfo.setPriceAmountMicros(storeProduct.getPriceMicros());
        productInfo.setItemType(storeProduct.getProductType());
        return productInfo;
    }

    @Override
    public void verifyOrder(Purchase order, PendingRequest request) { }

}
