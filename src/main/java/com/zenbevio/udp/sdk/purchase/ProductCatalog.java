/*
 * Keeps an in-memory product list and id map filled from the REST catalog. Each refresh checks
 * connectivity, skips itself within ten minutes of the last successful fetch, renews the token
 * when it is over thirty minutes old or absent, then fetches the catalog and turns each item into
 * a Product. getProduct and getProducts queue a refresh before reading, the first waiting up to
 * three seconds and the second without limit, while UdpMessageHandler.init starts one through
 * refreshCatalogAsync.
 */
package com.zenbevio.udp.sdk.purchase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenbevio.udp.sdk.AppInfo2;
import com.zenbevio.udp.sdk.Product;
import com.zenbevio.udp.sdk.common.ItemType;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.ProviderFactory;
import com.zenbevio.udp.sdk.rest.RestRequest;
import com.zenbevio.udp.sdk.rest.RestService;
import com.zenbevio.udp.sdk.rest.TokenRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the app's catalog from the REST service in a list and in a map keyed by product id;
 * refreshes run one at a time on their own thread, their requests on a three-thread pool.
 */
public class ProductCatalog {
    private ExecutorService executor;
    private ExecutorService refreshExecutor;
    private String token;
    /**
     * Seconds since the epoch of the last successful catalog fetch; it starts at zero, so the
     * first connected refresh never hits the ten-minute skip.
     */
    private long lastFetchTime;
    private long lastTokenTime;
    private String channelName;
    private Context context;
    private AppInfo2 udpConfig;
    /**
     * Replaced by a new list on each successful fetch and filled by addProduct; getProducts
     * returns null if no fetch has completed yet.
     */
    private List<Product> products;
    private Map<String, Product> productMap;

    private static final String VC_CURRENCY = "VC";
    private static final String CURRENCY_KEY = "currency";
    private static final String PRICE_KEY = "price";
    private static final String HTC_PURCHASE_FEE_KEY = "HTC_PurchaseFee";
    private static final String HTC_PRICE_MAP_KEY = "priceMap";
    private static final String DEFAULT_KEY = "DEFAULT";

    public ProductCatalog(String channelName, Context context, AppInfo2 udpConfig) {
        // A refresh task waits on token and catalog callables it submits to the pool, so refresh
        // tasks never take the pool's threads themselves; running one at a time, they do not
        // fetch twice or fill the list and map together.
        this.executor = Executors.newFixedThreadPool(3);
        this.refreshExecutor = Executors.newSingleThreadExecutor();
        // Synchronized, as getProduct may read it while a refresh fills it.
        this.productMap = Collections.synchronizedMap(new HashMap<String, Product>());
        this.channelName = channelName;
        this.context = context;
        this.udpConfig = udpConfig;
    }

    /**
     * Returns at once with the queued refresh's future; init waits on it after starting the
     * store's initialization.
     */
    public Future refreshCatalogAsync() {
        return refreshExecutor.submit(new CatalogRefreshTask());
    }

    public void removeProduct(String productId) {
        if (productMap.containsKey(productId)) {
            productMap.remove(productId);
        }
    }

    private void addProduct(String productId, Product product) {
        productMap.put(productId, product);
        products.add(product);
    }

    /**
     * Waits at most three seconds; on timeout, interruption or a failed refresh it still returns
     * whatever the map holds, which may be stale or null. Within ten minutes of the last fetch the
     * queued refresh returns almost at once.
     */
    public Product getProduct(String productId) {
        Future future = refreshExecutor.submit(new CatalogRefreshTask());
        try
        {
            future.get(3, TimeUnit.SECONDS);
            return productMap.get(productId);
        }
        catch (Exception e) {
            return productMap.get(productId);
        }
    }

    /**
     * Waits for the queued refresh without a time limit, then returns the current list whether or
     * not the refresh fetched anything.
     */
    public List<Product> getProducts() {
        Future future = refreshExecutor.submit(new CatalogRefreshTask());
        try {
            future.get();
        } catch (InterruptedException e) {
            return products;
        } catch (ExecutionException e) {
            return products;
        }
        return products;
    }

    // Only the HTC channel carries a virtual-currency price in the item's price data.
    private void applyPriceJson(Product product, String priceJson) {
        // The channel name of the provider that ProviderFactory returns picks the case, not the
        // stored name itself; the remaining cases and default do nothing.
        switch (ProviderFactory.getProviderService(this.channelName).getChannelName()) {
            case "HTC":
                try {
                    // Expects HTC_PurchaseFee.priceMap.DEFAULT to be an array of objects; a
                    // missing level throws JSONException, which is logged and leaves the product
                    // without a price.
                    JSONArray jsonArray = new JSONObject(priceJson).getJSONObject(HTC_PURCHASE_FEE_KEY).getJSONObject(HTC_PRICE_MAP_KEY).getJSONArray(DEFAULT_KEY);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject payload = jsonArray.getJSONObject(i);
                        String currency = payload.optString(CURRENCY_KEY);
                        // Each entry whose currency is VC in any case overwrites the one before,
                        // so the last VC entry wins; for example
                        // [{currency:"USD",price:"1"},{currency:"vc",price:"50"}] sets currency VC
                        // and price 50.
                        if (currency.equalsIgnoreCase(VC_CURRENCY)) {
                            product.setCurrency(VC_CURRENCY);
                            product.setPrice(payload.optString(PRICE_KEY));
                        }
                    }
                } catch (JSONException e) {
                    Logger.logDebug("Parsing catalog price failed");
                }
            case "MIDAS":
            case "XIAOMI":
            default:
        }
    }

    class CatalogRefreshTask implements Runnable {
        @Override
        public void run() {
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // With no connected or connecting network the task ends at once, leaving the fetch
            // time and products untouched so the next call tries again.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if (!isConnected) {
                return;
            }
            // Skips when fewer than 600 seconds have passed since the last fetch; with a fetch at
            // second 1000, a refresh at 1500 returns here and one at 1700 goes on.
            if (((System.currentTimeMillis() / 1000) - lastFetchTime) < (10 * 60)) {
                return;
            }
            // The token is renewed after 1800 seconds or when none is held; continuing the
            // example, at 1700 a token obtained at 1000 is 700 seconds old and is reused.
            boolean isRefreshToken = (System.currentTimeMillis() / 1000) - lastTokenTime > 30 * 60 || token == null;

            if (isRefreshToken) {
                try {
                    // The token must be set before the catalog request runs, since that request
                    // reads the field; a failed or interrupted token request ends the refresh
                    // without touching the fetch time.
                    token = requestToken().get();
                    lastTokenTime = System.currentTimeMillis() / 1000;
                } catch (InterruptedException e) {
                    return;
                } catch (ExecutionException e) {
                    return;
                }
            }

           RestRequest catalogRestRequest;
            try {
                catalogRestRequest = requestProductList().get();
            } catch (InterruptedException e) {
                return;
            } catch (ExecutionException e) {
                return;
            }

            // Set only after the catalog arrives, so a failed request does not start the
            // ten-minute skip and the next refresh retries.
            lastFetchTime = System.currentTimeMillis() / 1000;

            // A new list is built, while the map keeps any earlier entries this fetch does not
            // overwrite.
            products = new ArrayList<Product>();

            for (int i = 0; i < catalogRestRequest.getTotal(); i++) {
                com.zenbevio.udp.sdk.rest.CatalogItem catalogRestItem = catalogRestRequest.getItems()[i];
                Product product = new Product()
                        .setProductId(catalogRestItem.getProductId())
                        .setTitle(catalogRestItem.getName())
                        .setDescription((catalogRestItem.getDescription()));
                // Type "IAP" in any case maps to inapp and every other type to subs; consumable is
                // set only for inapp items whose catalog flag is true.
                if (catalogRestItem.getType().equalsIgnoreCase("IAP")) {
                    product.setItemType(ItemType.inapp.name());
                } else {
                    product.setItemType(ItemType.subs.name());
                }
                product.setConsumable(catalogRestItem.getConsumable() && product.getItemType().equalsIgnoreCase(ItemType.inapp.name()));

                applyPriceJson(product, catalogRestItem.getPriceJson());

                addProduct(product.getProductId(), product);
            }
        }

        private Future<RestRequest> requestProductList() {
            return executor.submit(new Callable<RestRequest>() {
                @Override
                public RestRequest call() throws Exception {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("token", token);
                    RestService service = RestService.getInstance();
                    return service.queryCatalog(udpConfig.getAppSlug(), params);
                }
            });
        }

        private Future<String> requestToken() {
            Future<String> future = executor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    TokenRequest tokenRequest = new TokenRequest();
                    tokenRequest.setAppId(udpConfig.getAppId());
                    tokenRequest.setAppKey(udpConfig.getAppKey());
                    // Uses the Android id when present, otherwise the serial number, and sends the
                    // same value as both device id and user id.
                    String deviceId = SdkUtils.getAndroidId(context);
                    if (deviceId == null) {
                        deviceId = SdkUtils.getSerialNumber();
                    }
                    tokenRequest.setDeviceId(deviceId);
                    tokenRequest.setUserId(deviceId);
                    RestService service = RestService.getInstance();
                    return service.requestToken(tokenRequest).getToken();
                }
            });
            return future;
        }
    }

    ;
}
