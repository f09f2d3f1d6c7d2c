/*
 * Drives the UDP purchase flow end to end against SandboxStore and StoreRestService, which start()
 * brings up before every test: querying products, buying, consuming one purchase or a batch, and
 * the error replies for null purchases and for calls made before init. Each SDK call gets a fresh
 * Calls recorder. A test either awaits the number of callbacks it expects or, where the asserts
 * run at once, relies on the reply arriving before the call returns. The store's paid flag is
 * shared between tests: some turn it on, and unpaid() resets it after every test.
 */
package com.zenbevio.udp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soltavex.penetrator.Host;
import com.zenbevio.udp.sdk.common.rest.JsonMapper;
import com.zenbevio.udp.sdk.purchase.UdpMessageHandler;
import com.zenbevio.udp.udpsandbox.ModelConverter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.SandboxStore;
import standin.StoreRestService;

@RunWith(RobolectricTestRunner.class)
public class StorePurchaseTest {
    /**
     * Keeps every callback a call receives, as "kind code message payload".
     */
    static final class Calls implements PurchaseCallback {
        /**
         * Each entry is the kind, the code and the message joined by single spaces, so an empty
         * message leaves a trailing space. A success with code 0 and message "" is stored as
         * "success 0 ", and that is the form the asserts compare against.
         */
        final List<String> calls = new ArrayList<>();
        final List<String> payloads = new ArrayList<>();

        public void onFailure(Integer code, String message, String json) { add("failure", code, message, json); }
        public void onQueryResult(Integer code, String message, String json) { add("query", code, message, json); }
        public void onSuccess(Integer code, String message, String json) { add("success", code, message, json); }

        /**
         * Synchronized so that both lists grow together, keeping index i of payloads matched to
         * index i of calls while await polls the size from the test thread.
         */
        private synchronized void add(String kind, Integer code, String message, String json) {
            calls.add(kind + " " + code + " " + message);
            payloads.add(json);
        }

        Calls await(int count) throws InterruptedException {
            // Polls through Host.await until at least count entries exist, so extra callbacks
            // never block. It returns the same recorder, which lets buy chain the wait.
            Host.await(count + " callbacks", () -> calls.size() >= count);
            return this;
        }
    }

    private SandboxStore store;
    private StoreRestService rest;

    @Before
    public void start() throws Exception {
        // The store and the REST service are started before the activity launches and the SDK is
        // initialized with the tester password, so init already finds them running.
        store = SandboxStore.start();
        rest = StoreRestService.start();
        Activity activity = Host.launch();
        StoreInitTest.init(activity, Host.TESTER_PASSWORD);
    }

    @After
    public void unpaid() {
        // Turns payment back off so the next test starts with the store unpaid;
        // buyIsUnpaidUnlessTheStoreIsPaid depends on this for its first buy.
        store.setPaid(false);
    }

    /**
     * Asserts that the query answered through onQueryResult with code 0 and an empty message, then
     * returns the payload parsed as the inventory object holding "products" and "purchases".
     */
    private static JSONObject query(String... ids) throws Exception {
        Calls calls = new Calls();
        UdpSdk.queryProducts(ids, calls);
        calls.await(1);
        assertEquals("query 0 ", calls.calls.get(0));
        return new JSONObject(calls.payloads.get(0));
    }

    private static Calls buy(String productId, String gameOrderId) throws InterruptedException {
        Calls calls = new Calls();
        UdpSdk.consumePurchase(new Purchase.PurchaseBuilder(productId, gameOrderId).setDeveloperPayload("payload-" + gameOrderId).build(), calls);
        return calls.await(1);
    }

    private static List<Purchase> purchasesOf(JSONObject inventory, String productId) throws Exception {
        List<Purchase> found = new ArrayList<>();
        JSONArray purchases = inventory.getJSONArray("purchases");
        for (int i = 0; i < purchases.length(); i++) {
            Purchase purchase = (Purchase) JsonMapper.fromJson(Purchase.class, purchases.getJSONObject(i));
            if (purchase.getProductId().equals(productId)) {
                found.add(purchase);
            }
        }
        return found;
    }

    @Test
    public void queryReturnsTheAskedProducts() throws Exception {
        JSONObject inventory = query("gold_100", "gold_500");

        JSONArray products = inventory.getJSONArray("products");
        assertEquals(2, products.length());
        // The products may come back in either order, so the gold_100 entry is picked by its id
        // rather than by its position.
        JSONObject gold = products.getJSONObject(0).getString("productId").equals("gold_100") ? products.getJSONObject(0) : products.getJSONObject(1);
        assertEquals("100 Gold", gold.getString("title"));
        assertEquals("100 gold coins for the shop", gold.getString("description"));
        assertEquals("0.99USD", gold.getString("price"));
        // The amount in micros is the 0.99 price times one million, which gives 990000.
        assertEquals(990000, gold.getLong("priceAmountMicros"));
        assertEquals("inapp", gold.getString("itemType"));
        assertTrue(inventory.has("purchases"));
    }

    @Test
    public void buyIsUnpaidUnlessTheStoreIsPaid() throws Exception {
        Calls unpaid = buy("no_ads", "order-1");
        // Even without payment the buy answers through onSuccess, with CODE_NOT_SUPPORTED and a
        // message naming the order. Stripping the "success " prefix leaves the code followed by "
        // Order order-1 is UNPAID".
        assertEquals(ResultCode.CODE_NOT_SUPPORTED + " Order order-1 is UNPAID", unpaid.calls.get(0).substring("success ".length()));
        assertTrue(purchasesOf(query("no_ads"), "no_ads").isEmpty());

        store.setPaid(true);
        Calls paid = buy("no_ads", "order-2");

        assertEquals("success 0 ", paid.calls.get(0));
        JSONObject bought = new JSONObject(paid.payloads.get(0));
        assertEquals("no_ads", bought.getString("productId"));
        assertEquals("order-2", bought.getString("gameOrderId"));
        assertEquals("payload-order-2", bought.getString("developerPayload"));
        assertEquals("UDP", bought.getString("store"));
        // The purchase report is sent asynchronously, so the test waits until /v1/purchases has
        // received a request before it counts the order requests.
        Host.await("the purchase report", () -> !rest.received("/v1/purchases").isEmpty());
        assertTrue(rest.received("/v1/orders").size() >= 2);
        List<Purchase> owned = purchasesOf(query("no_ads"), "no_ads");
        assertEquals(1, owned.size());

        Calls consumed = new Calls();
        // Passing an owned purchase to pay consumes it. The reply arrives through onFailure with
        // code 0 and an empty message, and the next query lists no no_ads purchase.
        UdpSdk.pay(owned.get(0), consumed);
        assertEquals("failure 0 ", consumed.await(1).calls.get(0));
        assertTrue(purchasesOf(query("no_ads"), "no_ads").isEmpty());
    }

    @Test
    public void batchConsumeRemovesEachPurchase() throws Exception {
        store.setPaid(true);
        buy("gold_100", "order-3");
        buy("gold_500", "order-4");
        JSONObject inventory = query("gold_100", "gold_500");
        List<Purchase> owned = purchasesOf(inventory, "gold_100");
        owned.addAll(purchasesOf(inventory, "gold_500"));
        assertEquals(2, owned.size());

        Calls consumed = new Calls();
        UdpSdk.payBatch(owned, consumed);

        assertEquals(Arrays.asList("failure 0 ", "failure 0 "), consumed.await(2).calls);
        inventory = query("gold_100", "gold_500");
        assertTrue(purchasesOf(inventory, "gold_100").isEmpty());
        assertTrue(purchasesOf(inventory, "gold_500").isEmpty());
    }

    @Test
    public void nullsAreReportedNotThrown() throws Exception {
        Calls calls = new Calls();
        // No await follows, because both null checks answer before their calls return. The entries
        // therefore appear in call order: consumePurchase answers through onSuccess and pay
        // through onFailure, each with its own code.
        UdpSdk.consumePurchase(null, calls);
        UdpSdk.pay(null, calls);

        assertEquals(Arrays.asList("success " + ResultCode.CODE_NOT_SUPPORTED + " PurchaseInfo cannot be null",
                "failure " + ResultCode.CODE_PURCHASE_FAILED + " PurchaseInfo cannot be null"), calls.calls);
        assertNull(ModelConverter.extractErrorMessage(new IllegalStateException()));
    }

    @Test
    public void callsBeforeInitAskForInit() throws Exception {
        // Clears the static sdkManager field by reflection so the SDK behaves as uninitialized.
        // The saved handler is restored in finally, so later tests keep the initialized SDK even
        // when an assert fails.
        Field manager = UdpSdk.class.getDeclaredField("sdkManager");
        manager.setAccessible(true);
        UdpMessageHandler initialized = (UdpMessageHandler) manager.get(null);
        manager.set(null, null);
        try {
            Calls calls = new Calls();
            UdpSdk.queryProducts(new String[]{"gold_100"}, calls);
            UdpSdk.consumePurchase(new Purchase.PurchaseBuilder("gold_100", "order-5").build(), calls);
            UdpSdk.pay(new Purchase.PurchaseBuilder("gold_100", "order-5").build(), calls);

            // Each entry point answers "Please initialize first" at once through its usual
            // callback kind, each with a code of its own: query failed, not supported and purchase
            // failed.
            assertEquals(Arrays.asList("query " + ResultCode.CODE_QUERY_FAILED + " Please initialize first",
                    "success " + ResultCode.CODE_NOT_SUPPORTED + " Please initialize first",
                    "failure " + ResultCode.CODE_PURCHASE_FAILED + " Please initialize first"), calls.calls);
        } finally {
            manager.set(null, initialized);
        }
    }
}
