/*
 * Static entry point for store initialization, license checks, product queries and purchases. init
 * reads CHANNEL_NAME from the manifest and picks a ProviderService through ProviderFactory. It
 * then gathers the public key and per-product manifest values the provider asks for, and builds
 * the UdpMessageHandler the other calls rely on. The query and purchase methods first run
 * validateStore, and each reports a failure in its own way. All state is static, so the purchase
 * calls pass their checks only after init has created a handler that reports itself initialized.
 */
package com.zenbevio.udp.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.ProviderFactory;
import com.zenbevio.udp.sdk.provider.ProviderService;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UdpSdk {
    /**
     * Set only after a successful manifest read in getChannelName.
     */
    private static String cachedChannelName;
    /**
     * Shared by every entry point. It is set by init, and by checkLicense or getProvider when it
     * is still null.
     */
    private static ProviderService channelProvider;
    /**
     * Created only by init; until then, checkPreconditions fails with "Please initialize first".
     */
    private static UdpMessageHandler sdkManager;
    private static final String STRING_PREFIX = "string:";

    /**
     * Returns null when everything passes, otherwise the first failing message. The order is:
     * handler initialized, objA, objB, provider. A null class name skips its object; for example,
     * queryProducts passes (callback, "PurchaseCallback", null, null), so only the callback is
     * checked.
     */
    private static String checkPreconditions(Object objA, String classA, Object objB, String classB) {
        if (sdkManager == null || !sdkManager.isInitialized()) {
            return "Please initialize first";
        }
        if (objA == null && classA != null) {
            return classA + " cannot be null";
        }
        if (objB == null && classB != null) {
            return classB + " cannot be null";
        }
        if (channelProvider == null) {
            return "Channel provider cannot be null";
        }
        return null;
    }

    /**
     * Works without init, because it creates the provider if none exists. Setup errors reach
     * onError with code 6.
     */
    public static void checkLicense(LicenseCallback callback) {
        Activity current = UnityPlayer.currentActivity;
        if (channelProvider == null) {
            try {
                channelProvider = createProvider(SdkUtils.getManifestMetaData(current, "CHANNEL_NAME"));
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error("Cannot get store name for UDP to initialize");
                callback.onError(6, "Cannot get store name for UDP to initialize");
                return;
            }
        }
        if (channelProvider == null) {
            Logger.error("Cannot choose provider service");
            callback.onError(6, "Cannot choose provider service");
            return;
        }
        // The Handler runs on the calling thread's looper. It maps message.what 9000, 9001 and
        // 9002 to onSuccess, onFailure and onError, reading the text and status from the MESSAGE
        // and RESULT entries of the Map in message.obj; any other what value is ignored.
        Handler hl = new Handler(new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message message) {
                int what = message.what;
                Map data = (Map) message.obj;
                String msg = (String) data.get("MESSAGE");
                int statusCode = (Integer) data.get("RESULT");
                switch (what) {
                    case 9000:
                        callback.onSuccess(statusCode, msg);
                        break;
                    case 9001:
                        callback.onFailure(statusCode, msg);
                        break;
                    case 9002:
                        callback.onError(statusCode, msg);
                        break;
                }
                return false;
            }
        });
        try {
            String channel = channelProvider.getChannelName();
            // Only one channel name attaches the handler for a real check. Every other name
            // reports onSuccess with code 4, as does any exception, including the one a null name
            // raises in the switch.
            switch (channel) {
                case "CLOUDMOOLAH":
                    channelProvider.attachHandler(current, hl, callback);
                    return;
                default:
                    callback.onSuccess(4, "store doesn't support pay to download");
                    return;
            }
        } catch (Exception e) {
            Logger.error("license check service not implemented by store sdk " + e.getMessage());
            callback.onSuccess(4, "store doesn't support pay to download");
        }
    }

    /**
     * On a failed check, onQueryResult receives CODE_QUERY_FAILED, the message, and a JSON object
     * whose productIds value is the array as text, such as [a, b]; a null array gives "null".
     */
    public static void queryProducts(String[] productIds, final PurchaseCallback callback) {
        String checkResult = validateStore(callback, "PurchaseCallback", null, null);
        if (checkResult != null) {
            Logger.error(checkResult);
            JSONObject json = new JSONObject();
            try {
                json.put("productIds", Arrays.toString(productIds));
            } catch (JSONException e) {
                Logger.error("Assemble product ids JSON error: " + e.getMessage());
            }
            callback.onQueryResult(ResultCode.CODE_QUERY_FAILED, checkResult, json.toString());
            return;
        }
        // The query is delegated on the calling thread, whereas consumePurchase posts to the main
        // looper.
        sdkManager.queryInventory(productIds, callback);
    }

    /**
     * A failed check is reported through onSuccess with CODE_NOT_SUPPORTED; a null purchase gives
     * an empty payload.
     */
    public static void consumePurchase(final Purchase purchase, final PurchaseCallback callback) {
        String checkResult = validateStore(callback, "PurchaseCallback", purchase, "PurchaseInfo");
        if (checkResult != null) {
            Logger.error(checkResult);
            callback.onSuccess(ResultCode.CODE_NOT_SUPPORTED, checkResult, purchase == null ? "" : purchase.toJson());
            return;
        }
        // Posted to the main looper, so this method returns before the purchase flow begins.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                UdpSdk.sdkManager.purchase(purchase, callback);
            }
        });
    }

    /**
     * The early returns below only log and never call the callback. They cover a null appInfo or
     * callback, a missing manifest entry, no provider, or a missing key.
     */
    public static void init(Activity context, AppInfo2 appInfo, final InitCallback callback) {
        if (appInfo == null) {
            Logger.error("AppInfo cannot be null");
        } else if (callback == null) {
            Logger.error("InitCallback cannot be null");
        } else {
            String channelName;
            try {
                channelName = SdkUtils.getManifestMetaData(context, "CHANNEL_NAME");
                // Replaces any provider that checkLicense or getProvider created earlier.
                channelProvider = createProvider(channelName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error("Cannot get store name for UDP to initialize");
                return;
            }
            if (channelProvider == null) {
                Logger.error("Cannot choose provider service");
                return;
            }
            // Store-managed channels need a non-empty publicKey manifest entry, which is copied
            // into appInfo before the handler is built.
            if (channelProvider.isStoreManaged()) {
                try {
                    String rsaPublicKey = SdkUtils.getManifestMetaData(context, "publicKey");
                    if (SdkUtils.isNullOrEmpty(rsaPublicKey)) {
                        Logger.error("Cannot get RSA public key for " + channelName + " to initialize");
                        return;
                    }
                    appInfo.setPublicKey(rsaPublicKey);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.error("Cannot get RSA public key for " + channelName + " to initialize");
                    return;
                }
            }
            HashMap<String, String> itempMap = new HashMap<>();
            // Each product id the provider lists is looked up as a manifest key, and its trimmed
            // value is stored under that id; one missing key stops init. For example, ids ["a"]
            // with manifest value " x " give {a=x}.
            if (channelProvider.getProductIds() != null && channelProvider.getProductIds().size() != 0) {
                for (String itemlist : channelProvider.getProductIds()) {
                    try {
                        itempMap.put(itemlist, SdkUtils.getManifestMetaData(context, itemlist).trim());
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger.error(String.format("Cannot get %s for %s to initialize", itemlist, channelName));
                        return;
                    }
                }
            }
            Logger.setChannel(channelProvider.getChannelName());
            sdkManager = new UdpMessageHandler(appInfo, channelProvider, itempMap);
            // init returns before the handler's own init runs on the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    UdpSdk.sdkManager.init(callback);
                }
            });
        }
    }

    /**
     * A failed check is only logged, and callback is not called. The list is checked before the
     * callback, the reverse of the other purchase methods.
     */
    public static void payBatch(List<Purchase> purchaseInfos, PurchaseCallback callback) {
        String checkResult = validateStore(purchaseInfos, "PurchaseInfos", callback, "PurchaseCallback");
        if (checkResult != null) {
            Logger.error(checkResult);
        } else {
            sdkManager.consumeList(purchaseInfos, callback);
        }
    }

    /**
     * Reads and caches the manifest entry on first use, and any exception during that first read
     * or lookup yields "UDP". The name is cached before the lookup, so later calls run the lookup
     * outside the try.
     */
    public static String getChannelName() {
        String channel = cachedChannelName;
        if (channel == null) {
            try {
                channel = SdkUtils.getManifestMetaData(UnityPlayer.currentActivity, "CHANNEL_NAME");
                cachedChannelName = channel;
                return ProviderFactory.getProviderService(channel).getProviderName();
            } catch (Exception e) {
                return "UDP";
            }
        }
        return ProviderFactory.getProviderService(channel).getProviderName();
    }

    /**
     * A null or empty name is only logged. Whatever ProviderFactory returns is used, and init and
     * checkLicense treat null as no provider.
     */
    private static ProviderService createProvider(String channelName) {
        if (SdkUtils.isNullOrEmpty(channelName)) {
            Logger.error("Cannot select provider");
        }
        return ProviderFactory.getProviderService(channelName);
    }

    /**
     * Passes on checkPreconditions' result unchanged, except when CHANNEL_NAME cannot be read,
     * which returns "Cannot get store name". On failure, one channel name, compared in upper case,
     * gets a provider (created if needed) whose onActivityCreate is called with the current
     * activity and 0; the failure is still returned.
     */
    private static String validateStore(Object objA, String classA, Object objB, String classB) {
        String checkResult = checkPreconditions(objA, classA, objB, classB);
        if (checkResult != null) {
            String channel;
            try {
                channel = SdkUtils.getManifestMetaData(UnityPlayer.currentActivity, "CHANNEL_NAME");
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error("Cannot get store name for UDP");
                return "Cannot get store name";
            }
            String upperChannel = channel.toUpperCase();
            switch (upperChannel) {
                case "APTOIDE":
                    getProvider(upperChannel).onActivityCreate(UnityPlayer.currentActivity, 0);
                    break;
            }
        }
        return checkResult;
    }

    public static void setDebugMode(boolean enableDebug, String channelName) {
        // Debug logging is set regardless; the provider's logging only after a passing check.
        String checkResult = validateStore(channelProvider, "ChannelProviderService", null, null);
        Logger.setDebug(enableDebug);
        if (checkResult != null) {
            Logger.error(checkResult);
            return;
        }
        if (SdkUtils.isNullOrEmpty(channelName)) {
            channelProvider.setDebugLogging(enableDebug);
        } else {
            channelProvider.setDebugLogging(enableDebug, channelName);
        }
    }

    /**
     * A failed check reports CODE_PURCHASE_FAILED through onFailure, with an empty payload for a
     * null purchase; consume runs on the calling thread.
     */
    public static void pay(Purchase purchaseInfo, PurchaseCallback callback) {
        String checkResult = validateStore(callback, "PurchaseCallback", purchaseInfo, "PurchaseInfo");
        if (checkResult != null) {
            Logger.error(checkResult);
            callback.onFailure(ResultCode.CODE_PURCHASE_FAILED, checkResult, purchaseInfo == null ? "" : purchaseInfo.toJson());
            return;
        }
        sdkManager.consume(purchaseInfo, callback);
    }

    /**
     * Lazily creates the shared provider. An existing provider is returned even if it was made for
     * a different channel name.
     */
    private static ProviderService getProvider(String channelName) {
        if (channelProvider == null) {
            channelProvider = createProvider(channelName);
        }
        return channelProvider;
    }
}
