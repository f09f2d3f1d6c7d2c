package com.zenbevio.udp.sdk.provider;

import android.app.Activity;
import android.os.Handler;

import com.zenbevio.udp.sdk.AppInfo2;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.LicenseCallback;
import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;

import java.util.HashMap;
import java.util.List;

/**
 * ProviderFactory finds subclasses by name as provider.<name>.<Name>ProviderService, so they need
 * a public no-argument constructor.
 */
public abstract class ProviderService {

    public abstract void initializeSdk(Activity activity, AppInfo2 config, UdpMessageHandler handler, InitCallback callback);

    /**
     * Default implementation delegates to the initializeSdk method, but you can override.
     */
    public void initialize(Activity activity, AppInfo2 config, UdpMessageHandler handler, HashMap<String, String> productDetails, InitCallback callback) {
        // productDetails is ignored unless a subclass overrides this.
        initializeSdk(activity, config, handler, callback);
    }

    /**
     * List of product Ids present in the Store.
     *
     * @return a list of product ids, or null by default.
     */
    public List<String> getProductIds() {
        // Null means the provider has no list; callers must handle it.
        return null;
    }

    /**
     * Purchase an item dynamically
     * @param activity
     * @param gameOrder has the information for performing the purchase from the client side
     * @param callback to report the progress at each step of the purchase process.
     */
    public abstract void purchase(Activity activity, Purchase gameOrder, PurchaseCallback callback);

    /**
     * Consumes the purchase, and gets notified of the progress on each step
     * @param order to perform the consume transaction
     * @param callback to report the progress at each step of the consuming process.
     */
    public abstract void consume(Purchase order, PurchaseCallback callback);

    public abstract void consumeAll(List<Purchase> orders, PurchaseCallback callback);

    public abstract void retrieveProducts(String[] ids, PurchaseCallback callback);

    public abstract String getProviderName();

    public abstract String getChannelName();

    /**
     * True by default; UdpProviderService returns false.
     */
    public boolean isStoreManaged() {
        return true;
    }

    /**
     * Changes the static Logger rather than state on this instance.
     */
    public void setDebugLogging(boolean isDebug) {
        Logger.setDebugLogging(isDebug);
    }

    public void setDebugLogging(boolean isDebug, String logTag) {
        Logger.setDebugLogging(isDebug, logTag);
    }

    /**
     * Returns the store bridge of this provider.
     */
    public abstract StoreBridge getStoreBridge();

    /**
     * Activity creation hook, to be implemented by each provider.
     */
    public abstract void onActivityCreate(Activity activity, int requestCode);

    /**
     * Feed the Activity and the message handler that collects the messages from the store.
     *
     * @param activity the current activity
     * @param messageHandler incoming messages
     */
    public abstract void attachHandler(Activity activity, Handler messageHandler, LicenseCallback callback);
}
