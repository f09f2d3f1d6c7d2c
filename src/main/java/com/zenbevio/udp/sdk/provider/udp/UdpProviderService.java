/*
 * Adapts ProviderService onto the UDPPurchasing singleton. Each store call wraps the caller's
 * callback in a new UdpPurchaseListener that carries the handler saved by initializeSdk, so
 * initializeSdk has to run first or those listeners get a null handler. Common orders are turned
 * back into sandbox purchases through UdpStoreBridge.fromOrder, which parses the order's
 * signature. The activity and handler hooks do nothing, and isStoreManaged reports false.
 */
package com.zenbevio.udp.sdk.provider.udp;

import android.app.Activity;
import android.os.Handler;

import com.zenbevio.udp.sdk.AppInfo2;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.LicenseCallback;
import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.ProviderService;
import com.zenbevio.udp.sdk.provider.StoreBridge;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;
import com.zenbevio.udp.udpsandbox.AppInfo;
import com.zenbevio.udp.udpsandbox.UDPPurchasing;

import java.util.ArrayList;
import java.util.List;

public class UdpProviderService extends ProviderService {
    /**
     * Package-visible because UdpStoreBridge uses it as the order channel and store, while
     * getProviderName reports the separate "UdpSandbox" name.
     */
    static final String CHANNEL_NAME = "UDP";
    private static final String PROVIDER_NAME = "UdpSandbox";

    private UDPPurchasing udpPurchasing = UDPPurchasing.getInstance();
    private UdpStoreBridge storeBridge = UdpStoreBridge.getInstance();
    /**
     * Set only in initializeSdk and reused by every later listener.
     */
    private UdpMessageHandler handler;

    @Override
    public void initializeSdk(Activity activity, AppInfo2 config, UdpMessageHandler handler, InitCallback callback) {
        // Only the id, key and name are copied from AppInfo2 into the sandbox's own AppInfo type.
        AppInfo udpAppInfo = new AppInfo();

        udpAppInfo.setAppId(config.getAppId());
        udpAppInfo.setAppKey(config.getAppKey());
        udpAppInfo.setAppName(config.getAppName());

        this.handler  = handler;
        // Built with the InitCallback constructor, so init results reach initCallback and the
        // listener's PurchaseCallback stays null.
        UdpPurchaseListener purchaseListener = new UdpPurchaseListener(handler, callback);
        udpPurchasing.initialize(activity, udpAppInfo, purchaseListener);
    }

    @Override
    public void purchase(Activity activity, Purchase order, PurchaseCallback callback) {
        // The common game order id is passed as the sandbox transaction id.
        udpPurchasing.purchase(order.getProductId(), order.getGameOrderId(), order.getDeveloperPayload(), new UdpPurchaseListener(handler, callback));
    }

    @Override
    public void retrieveProducts(String[] ids, PurchaseCallback callback) {
        udpPurchasing.retrieveProducts(ids, new UdpPurchaseListener(handler, callback));
    }

    @Override
    public void consume(Purchase order, PurchaseCallback callback) {
        // fromOrder returns null when the signature is not valid JSON, and that null is passed to
        // consume unchanged.
        com.zenbevio.udp.udpsandbox.Purchase udpPurchase = this.storeBridge.fromOrder(order);
        udpPurchasing.consume(udpPurchase, new UdpPurchaseListener(handler, callback));
    }

    @Override
    public void consumeAll(List<Purchase> orders, PurchaseCallback callback) {
        List<com.zenbevio.udp.udpsandbox.Purchase> udpPurchases = new ArrayList<com.zenbevio.udp.udpsandbox.Purchase>();
        // Conversion keeps list order; a null list throws here before the sandbox is called.
        for(Purchase order : orders) {
            udpPurchases.add(this.storeBridge.fromOrder(order));
        }
        udpPurchasing.consumeAll(udpPurchases, new UdpPurchaseListener(handler, callback));
    }

    @Override
    public void setDebugLogging(boolean isDebug) {
        Logger.setDebugLogging(isDebug);
    }

    @Override
    public void setDebugLogging(boolean isDebug, String logTag) {
        Logger.setDebugLogging(isDebug, logTag);
    }

    @Override
    public StoreBridge getStoreBridge() {
        return storeBridge;
    }

    @Override
    public void onActivityCreate(Activity activity, int requestCode) {
    }

    @Override
    public void attachHandler(Activity activity, Handler messageHandler, LicenseCallback callback) {
    }

    @Override
    public String getProviderName() {
        return PROVIDER_NAME;
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    /**
     * Overrides the base default of true.
     */
    @Override
    public boolean isStoreManaged() {
        return false;
    }

}
