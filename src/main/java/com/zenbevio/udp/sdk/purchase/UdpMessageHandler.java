/*
 * Runs on the main looper and receives the store provider's results as Messages whose obj is a map
 * of parameters, dispatching on the what code to handlers that log, report order state to the REST
 * service and call the caller's callback. The public init, purchase, consume and query methods
 * forward to the ProviderService, and init passes this handler to it so that results come back
 * through handleMessage. A login result with a uid fills loginInfo, which later order requests use
 * for their user id. Product ids may be rewritten by defaultPayloads on the way to the store and
 * by overridePayloads on the way back.
 */
package com.zenbevio.udp.sdk.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenbevio.udp.sdk.AppInfo2;
import com.zenbevio.udp.sdk.DeviceInfoRequest;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.Purchase;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseRegistry;
import com.zenbevio.udp.sdk.ResultCode;
import com.zenbevio.udp.sdk.UdpBuildConfig;
import com.zenbevio.udp.sdk.UserInfo;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.ProviderService;
import com.zenbevio.udp.sdk.purchase.task.CreateOrderRunnable;
import com.zenbevio.udp.sdk.purchase.task.PostInitRunnable;
import com.zenbevio.udp.sdk.purchase.task.PostLoginRunnable;
import com.zenbevio.udp.sdk.purchase.task.RestRequestCallable;
import com.zenbevio.udp.sdk.rest.LoginAttemptRequest;
import com.zenbevio.udp.sdk.rest.LoginRequest;
import com.zenbevio.udp.sdk.rest.OrderQueryRequest;
import com.zenbevio.udp.sdk.rest.PendingRequest;
import com.zenbevio.udp.sdk.rest.PostInitRequest;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UdpMessageHandler extends Handler {

    /**
     * Replaced by each login result that has a uid; its access token field carries that uid into
     * order requests.
     */
    UserInfo loginInfo = null;
    /**
     * Becomes true only on a CODE_OK login result and is never set back to false.
     */
    private boolean initialized = false;
    /**
     * Maps store-side product ids back to the caller's ids in purchase results; getOverridePayload
     * falls back to the id itself.
     */
    private Map<String, String> overridePayloads;
    /**
     * Maps the caller's product id to the id sent to the store in purchase.
     */
    private Map<String, String> defaultPayloads;
    private ExecutorService threadPool;
    private AppInfo2 udpConfig;
    private ProductCatalog catalog;

    public UdpMessageHandler(AppInfo2 udpConfig, ProviderService storeHelper) {

        // Bound to the main looper, so handleMessage and the callbacks it calls run on the main
        // thread whatever thread sends the message.
        super(Looper.getMainLooper());
        overridePayloads = new HashMap<>();
        defaultPayloads = new HashMap<>();
        // Two threads carry init's work and the pending-purchase reports; order-creation and
        // post-init reports start threads of their own.
        threadPool = Executors.newFixedThreadPool(2);

        this.udpConfig = udpConfig;
        this.storeHelper = storeHelper;
        // ProductCatalog hands the channel name to
        // ProviderFactory to choose the pricing rule.
        this.catalog = new ProductCatalog(storeHelper.getChannelName(), UnityPlayer.currentActivity, udpConfig);
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void handleMessage(Message msg) {

        int what = msg.what;

        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) msg.obj;
        String storeName = (String) params.get(SdkUtils.CHANNEL);
        Integer result = (Integer) params.get(SdkUtils.RESULT);
        String message = (String) params.get(SdkUtils.MESSAGE);//generic message

        // Codes without a case, including the setup codes, fall through and do nothing.
        switch (what) {
            case MessageCodes.LOGIN_RESULT:
                String uid = (String) params.get(SdkUtils.UID);
                String loginToken = (String) params.get(SdkUtils.LOGIN_TOKEN);
                handleInitResult(result, message, uid, loginToken, (InitCallback) params.get(SdkUtils.UDP_CALLBACK));
                break;
            case MessageCodes.PURCHASE_RESULT:
                Purchase purchase = null;
                // A missing, empty or unparseable purchase string leaves purchase null, which
                // handlePurchaseResult reports with an empty purchase string.
                if (params.containsKey(SdkUtils.PURCHASE_JSON_STRING)) {
                    String purchaseString = (String) params.get(SdkUtils.PURCHASE_JSON_STRING);
                    if (!SdkUtils.isNullOrEmpty(purchaseString)) {
                        try {
                            purchase = SdkUtils.purchaseFromJson(this, storeName, purchaseString);
                        } catch (Exception ignored) {
                        }
                    }
                }
                handlePurchaseResult(purchase, result, message, (PurchaseCallback) params.get(SdkUtils.UDP_CALLBACK));
                break;
            case MessageCodes.CONSUME_RESULT:
                // Here the purchase string is parsed without catching, so any exception from
                // purchaseFromJson propagates out of handleMessage.
                handleConsumeResult(result, message,
                        SdkUtils.purchaseFromJson(this, storeName, (String) params.get(SdkUtils.PURCHASE_JSON_STRING)),
                        (PurchaseCallback) params.get(SdkUtils.UDP_CALLBACK));
                break;
            case MessageCodes.INVENTORY_RESULT:
                notifyInventory(result, message, (PurchaseRegistry) params.get(SdkUtils.INVENTORY_INFO), (PurchaseCallback) params.get(SdkUtils.UDP_CALLBACK));
                break;
        }
    }

    public void init(final InitCallback callback) {
        Logger.logInfo("Initializing.");
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                // The catalog refresh is started first so it overlaps the store's initialization;
                // the task then waits for it and logs its failures instead of rethrowing them.
                Future catalogInit = catalog.refreshCatalogAsync();
                Logger.logDebug("[DEBUG] provider service init");
                // extraParams is null unless the three-argument constructor was used.
                storeHelper.initialize(UnityPlayer.currentActivity, udpConfig, UdpMessageHandler.this, extraParams, callback);
                try {
                    catalogInit.get();
                } catch (InterruptedException e) {
                    Logger.logDebug(e.getMessage());
                } catch (ExecutionException e) {
                    Logger.logDebug(e.getMessage());
                }
            }
        });

    }

    /**
     * The product id is remapped before the order query token and the order-creation report are
     * built, so both carry the id sent to the store.
     */
    public void purchase(Purchase purchase, final PurchaseCallback callback) {
        Logger.logVerbose("Generate cpOrderId/gameOrderId: " + purchase.getGameOrderId());

        purchase.setStore(storeHelper.getChannelName());
        if (defaultPayloads.size() > 0 && defaultPayloads.containsKey(purchase.getProductId())) {
            purchase.setProductId(defaultPayloads.get(purchase.getProductId()));
        }

        fillOrderRequest(purchase);
        // Reports the order as started, on its own thread, before the store's purchase flow
        // begins.
        reportPurchaseState(purchase, false, 0);

        Logger.logInfo("Purchasing");
        storeHelper.purchase(UnityPlayer.currentActivity, purchase, callback);
    }

    public ProviderService getStoreHelper() {
        return storeHelper;
    }

    public void consume(Purchase purchase, final PurchaseCallback callback) {
        Logger.logInfo("Consuming");
        storeHelper.consume(purchase, callback);
    }

    public void consumeList(List<Purchase> consumeList, final PurchaseCallback callback) {
        Logger.logInfo("Consuming");
        storeHelper.consumeAll(consumeList, callback);
    }

    public void queryInventory(String[] skus, final PurchaseCallback callback) {
        Logger.logInfo("Querying Inventory");
        storeHelper.retrieveProducts(skus, callback);
    }

    /**
     * @param extraParams hashmap to extra parameters for specific store initialization
     */
    public UdpMessageHandler(AppInfo2 udpConfig, ProviderService storeHelper, HashMap<String, String> extraParams) {
        this(udpConfig, storeHelper);
        // Assigned after the two-argument constructor has run, and read by init when it passes the
        // map to the store's initialize.
        this.extraParams = extraParams;
    }

    private HashMap<String, String> extraParams;

    /**
     * A null inventory is reported as an empty string alongside the code and description.
     */
    private void notifyInventory(Integer resultCode, String desc, PurchaseRegistry inventory, PurchaseCallback callback) {
        if (inventory != null) {
            callback.onQueryResult(resultCode, desc, inventory.toJson().toString());
        } else {
            callback.onQueryResult(resultCode, desc, "");
        }
    }

    /**
     * The OrderQueryRequest is built only to derive a token that is stored on the purchase; the
     * user id is set only once a login result has filled loginInfo.
     */
    private void fillOrderRequest(Purchase purchase) {
        OrderQueryRequest orderQueryRequest = new OrderQueryRequest();
        orderQueryRequest.setProductId(purchase.getProductId());
        orderQueryRequest.setAppId(udpConfig.getAppId());
        orderQueryRequest.setCpOrderId(purchase.getGameOrderId());//the cpOrderId
        orderQueryRequest.setPackageName(SdkUtils.getPackageName());
        orderQueryRequest.setChannel(storeHelper.getChannelName());
        if (loginInfo != null) {
            orderQueryRequest.setUserId(loginInfo.getAccessToken());
        }
        purchase.setOrderQueryToken(orderQueryRequest.getOrderQueryToken());
    }

    /**
     * A post-init report is sent whatever the result; only the initialized flag and the log line
     * depend on CODE_OK.
     */
    private void handleInitResult(Integer resultCode, String resultMsg, String uid, String loginToken, InitCallback initListener) {
        if (ResultCode.CODE_OK.equals(resultCode)) {
            initialized = true;
            Logger.logInfo("Init " +  "Succeed");
        } else {
            Logger.logInfo("Init " +  "Fail: " + resultMsg);
        }

        Activity activity = UnityPlayer.currentActivity;
        PostInitRequest postInitRequest = new PostInitRequest();
        postInitRequest.setPackageName(SdkUtils.getPackageName());
        postInitRequest.setAppName(SdkUtils.getAppName(activity));
        postInitRequest.setDeviceIdType(PostInitRequest.deviceIdType.androidID.toString());
        postInitRequest.setDeviceId(SdkUtils.getAndroidId(activity.getApplicationContext()));
        postInitRequest.setChannel(storeHelper.getChannelName());

        // A null or blank Android id switches the id type to serial number and sends the serial
        // instead.
        if ((postInitRequest.getDeviceId() == null) || postInitRequest.getDeviceId().trim().equals("")) {
            postInitRequest.setDeviceIdType(PostInitRequest.deviceIdType.serialNumber.toString());
            postInitRequest.setDeviceId(SdkUtils.getSerialNumber());
        }
        postInitRequest.setClientId(udpConfig.getAppId());
        postInitRequest.setDeviceInfo(DeviceInfoRequest.buildDeviceInfoJson(activity));
        Logger.logInfo(String.format("UDP Version: %s", UdpBuildConfig.VERSION_NAME));
        Logger.logVerbose(String.format("DeviceId(%s): %s, ClientId: %s",
                postInitRequest.getDeviceIdType(), postInitRequest.getDeviceId(), postInitRequest.getClientId()));
        new Thread(new PostInitRunnable(postInitRequest)).start();

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginToken(loginToken);
        loginRequest.setUid(uid); 
        loginRequest.setChannel(storeHelper.getChannelName());
        loginRequest.setTimestamp(SdkUtils.getUtcTimestamp());

        // The login attempt is reported only for CODE_OK with a non-empty uid and login token,
        // using the timestamp taken for the login request.
        if (ResultCode.CODE_OK.equals(resultCode)
                && !SdkUtils.isNullOrEmpty(uid) && !SdkUtils.isNullOrEmpty(loginToken)) {

            LoginAttemptRequest loginAttemptRequest = new LoginAttemptRequest();
            loginAttemptRequest.setAppId(udpConfig.getAppId());
            loginAttemptRequest.setAppKey(udpConfig.getAppKey());
            loginAttemptRequest.setDeviceInfo(DeviceInfoRequest.buildDeviceInfoJson(activity));
            loginAttemptRequest.setTimestamp(loginRequest.getTimestamp());
            new Thread(new PostLoginRunnable(loginAttemptRequest)).start();
        }

        // loginInfo is replaced whenever a uid is present, even on a failed result; with no uid
        // the previous value is kept and passed to the callback.
        if (uid != null) {
            loginInfo = new UserInfo();
            loginInfo.setAccessToken(uid);
            loginInfo.setChannelUserId(loginToken);
            loginInfo.setUserId(storeHelper.getChannelName());
            loginInfo.setUserName(loginRequest.getTimestamp());
        }

        initListener.onInitResult(resultCode, resultMsg, loginInfo);
    }

    public ProductCatalog getCatalog() {
        return catalog;
    }

    /**
     * A null message becomes an empty string before any listener call.
     */
    private void handlePurchaseResult(Purchase purchase, Integer resultCode, String resultMsg, PurchaseCallback purchaseListener) {
        if (resultMsg == null) {
            resultMsg = "";
        }

        // With no purchase nothing is reported, and the listener, if set, gets the code and
        // message with an empty purchase string.
        if (purchase == null) {
            if (purchaseListener != null) {
                purchaseListener.onSuccess(resultCode, resultMsg, "");
            }
            return;
        }

        // The finished-state report uses the store-side product id, since the override mapping
        // below is applied only for the caller.
        reportPurchaseState(purchase, true, resultCode);

        if (resultCode.equals(ResultCode.CODE_SUCCESS)) {
            // Only CODE_SUCCESS sends the purchase on for verification.
            reportPurchase(purchase);
            Logger.logInfo("Purchase Succeeded");
        } else {
            Logger.logInfo("Purchase Failed");
        }

        String productId = overridePayloads.get(purchase.getProductId());
        if (!SdkUtils.isNullOrEmpty(productId)) {
            purchase.setProductId(productId);
        }

        purchaseListener.onSuccess(resultCode, resultMsg, purchase.toJson().toString());
    }

    private void handleConsumeResult(Integer resultCode, String resultMsg, Purchase purchase, PurchaseCallback consumeListener) {
        if (resultMsg == null) {
            resultMsg = "";
        }

        // CODE_DONE counts as a successful consume for logging; the listener receives the code,
        // message and purchase JSON whatever the code.
        if (resultCode.equals(ResultCode.CODE_DONE)) {
            Logger.logInfo("Consume Succeeded");
        } else {
            Logger.logInfo("Consume Failed: " + resultMsg);
        }


        if (consumeListener != null) {
            consumeListener.onFailure(resultCode, resultMsg, purchase.toJson().toString());
        }
    }

    private void reportPurchase(Purchase purchase) {
        // Purchases without a signature are not reported.
        if (SdkUtils.isNullOrEmpty(purchase.getSignature())) return;
        PendingRequest postIapReq = new PendingRequest();
        postIapReq.setAppId(udpConfig.getAppId());
        postIapReq.setCpOrderId(purchase.getGameOrderId());
        postIapReq.setChannel(storeHelper.getChannelName());
        // verifyOrder gets the request before it is queued, so anything it sets on the request is
        // included when RestRequestCallable runs.
        storeHelper.getStoreBridge().verifyOrder(purchase, postIapReq);
        threadPool.submit(new RestRequestCallable(postIapReq));
    }

    /**
     * Each call starts a new thread for CreateOrderRunnable; the user id is sent only when
     * loginInfo holds an access token.
     */
    private void reportPurchaseState(Purchase purchase, boolean isFinished, Integer resultCode) {
        com.zenbevio.udp.sdk.rest.CreateOrderRequest createOrderRequest = new com.zenbevio.udp.sdk.rest.CreateOrderRequest();
        createOrderRequest.setAppId(udpConfig.getAppId());
        createOrderRequest.setCpOrderId(purchase.getGameOrderId());
        createOrderRequest.setProductId(purchase.getProductId());
        createOrderRequest.setItemType(purchase.getItemType());
        if (loginInfo != null && loginInfo.getAccessToken() != null) {
            createOrderRequest.setUserId(loginInfo.getAccessToken());
        }
        createOrderRequest.setChannel(storeHelper.getChannelName());
        new Thread(new CreateOrderRunnable(createOrderRequest)).start();
    }

    /**
     * Returns the mapped id when one exists, otherwise the given id unchanged.
     */
    public String getOverridePayload(String productId) {
        if (overridePayloads.containsKey(productId)) {
            return overridePayloads.get(productId);
        } else {
            return productId;
        }
    }

    /**
     * Assigned in the first constructor; every request builder in this class reads its channel
     * name.
     */
    ProviderService storeHelper;

    public AppInfo2 getConfig() {
        return this.udpConfig;
    }
}
