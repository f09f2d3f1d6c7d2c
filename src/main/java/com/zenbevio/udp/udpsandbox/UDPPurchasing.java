/*
 * Sandbox PurchasingService that talks to StoreApi on one background thread. initialize stores the
 * app info and listener and shows a login dialog; a tap signs in and sets accessToken and
 * playerId, which the product, purchase and consume calls read, so those calls depend on a
 * completed sign-in. Every store call is queued on one executor, so calls run in submission order
 * and share the token without locking. Results go to the listener passed to each call, except
 * purchase history, which goes to the one from setListener or initialize.
 */
package com.zenbevio.udp.udpsandbox;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zenbevio.udp.udpsandbox.store.StoreApi;
import com.zenbevio.udp.udpsandbox.store.model.ConsumeRequest;
import com.zenbevio.udp.udpsandbox.store.model.ExpressChargeRequest;
import com.zenbevio.udp.udpsandbox.store.model.ExpressChargeResponse;
import com.zenbevio.udp.udpsandbox.store.model.OrderItem;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseHistoryQuery;
import com.zenbevio.udp.udpsandbox.store.model.TokenRequest;
import com.zenbevio.udp.udpsandbox.store.model.TokenResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The sandbox store: the tester signs in on the login screen, then products, purchases and
 * consumes go to the store API with the tester's token. Store calls run one at a time off the main
 * thread; each result goes to the listener of that call.
 */
public class UDPPurchasing implements PurchasingService {
    /**
     * The status of an express charge that was paid.
     */
    static final String STATUS_PAID = "PAID";

    /**
     * Lazily created; getInstance is synchronized, so concurrent first calls get the same object.
     */
    private static UDPPurchasing instance;

    /**
     * Every store task runs on this one thread, so tasks never overlap and each sees the
     * accessToken and playerId written by earlier tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AppInfo appInfo;
    /**
     * Registered listener, which receives the purchase history; dispose sets it to null.
     */
    private PurchasingListener listener;
    /**
     * Set by signIn and handed to store calls through tokenParams; it is null before sign-in
     * succeeds and after dispose.
     */
    private String accessToken;
    private String playerId;

    public static synchronized UDPPurchasing getInstance() {
        if (instance == null) {
            instance = new UDPPurchasing();
        }
        return instance;
    }

    @Override
    public void setListener(PurchasingListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the login screen on the main thread; a tap on the login button asks the store for the
     * tester's token.
     */
    @Override
    public void initialize(final Context context, AppInfo appInfo, final PurchasingListener listener) {
        // appInfo must not be null, because signIn and every store call read its app id.
        this.appInfo = appInfo;
        this.listener = listener;
        // Android views must be created on the main thread, so the dialog work is posted there
        // from whatever thread calls initialize.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.udp_login_activity);
                // Not cancelable, so the dialog closes only through the login button.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The typed text is copied on the main thread and handed to the executor
                        // as final strings, so the background task never touches views.
                        final String email = ((EditText) dialog.findViewById(R.id.emailText)).getText().toString();
                        final String password = ((EditText) dialog.findViewById(R.id.passwordText)).getText().toString();
                        dialog.dismiss();
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                signIn(email, password, listener);
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }

    private void signIn(String email, String password, PurchasingListener listener) {
        TokenRequest tokenRequest = new TokenRequest();
        // The app id and key are sent as client id and secret, together with the tester's email
        // and password.
        tokenRequest.setClientId(appInfo.getAppId());
        tokenRequest.setClientSecret(appInfo.getAppKey());
        tokenRequest.setEmail(email);
        tokenRequest.setPassword(password);
        try {
            TokenResponse token = StoreApi.getInstance().requestToken(tokenRequest);
            accessToken = token.getAccessToken();
            playerId = token.getPlayerId();
        } catch (Exception e) {
            listener.onInitFailed(ModelConverter.extractErrorMessage(e));
            return;
        }
        // Called outside the try, so an exception thrown by the listener is not reported as a
        // failed sign-in.
        listener.onInitSucceeded(playerId);
    }

    /**
     * The products come to the given listener, which the SDK's listener registers with
     * setListener; the player's purchases that follow come to the registered listener.
     */
    @Override
    public void retrieveProducts(final String[] skuIds, final PurchasingListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Product> products = new LinkedList<Product>();
                try {
                    // Fetches the app's in-app items with the tester's token and converts them to
                    // Products through ModelConverter.
                    for (Product product : ModelConverter.toProductList(StoreApi.getInstance().fetchIapItems(appInfo.getAppId(), tokenParams()))) {
                        // A null or empty skuIds keeps every item; otherwise only listed ids are
                        // kept, so {"a"} applied to items a and b keeps a.
                        if (skuIds == null || skuIds.length == 0 || Arrays.asList(skuIds).contains(product.getProductId())) {
                            products.add(product);
                        }
                    }
                } catch (Exception e) {
                    listener.onGetProductsFailed(ModelConverter.extractErrorMessage(e));
                    return;
                }
                // Reported outside the try, so a listener exception cannot turn into
                // onGetProductsFailed.
                listener.onGetProductsSucceeded(products);
                PurchaseHistoryQuery query = new PurchaseHistoryQuery(appInfo.getAppId());
                // Purchase history is fetched only after products succeed; playerId from sign-in
                // selects the user and accessToken goes with the call.
                query.setUserId(playerId);
                try {
                    UDPPurchasing.this.listener.onGetPurchaseSucceeded(
                            ModelConverter.toPurchaseList(StoreApi.getInstance().fetchPurchaseHistory(query, accessToken)));
                } catch (Exception e) {
                    UDPPurchasing.this.listener.onGetPurchaseFailed(ModelConverter.extractErrorMessage(e));
                }
            }
        });
    }

    /**
     * Charges the item at once; a charge the store does not report paid fails the purchase.
     */
    @Override
    public void purchase(final String productId, final String transactionId, final String developerPayload, final PurchasingListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OrderItem item = new OrderItem();
                // The product id fills both item id and product id, and the developer payload is
                // carried as the item's metadata.
                item.setItemId(productId);
                item.setProductId(productId);
                item.setMetadata(developerPayload);
                ExpressChargeRequest request = new ExpressChargeRequest();
                // The caller's transactionId becomes the charge's order id.
                request.setOrderId(transactionId);
                request.setUserId(playerId);
                request.setItems(new OrderItem[]{item});
                ExpressChargeResponse response;
                try {
                    response = StoreApi.getInstance().expressCharge(request, tokenParams());
                } catch (Exception e) {
                    // There is no response when the call throws, so a Purchase is built from the
                    // request values to show the listener which item failed.
                    Purchase purchase = new Purchase();
                    purchase.setSku(productId);
                    purchase.setTransactionId(transactionId);
                    purchase.setDeveloperPayload(developerPayload);
                    listener.onPurchaseFailed(ModelConverter.extractErrorMessage(e), purchase);
                    return;
                }
                // The constant is compared first, so a null status counts as not paid instead of
                // throwing.
                if (STATUS_PAID.equals(response.getStatus())) {
                    listener.onPurchaseSucceeded(ModelConverter.toPurchase(response));
                } else {
                    // An unpaid charge is still converted to a Purchase; for example, order "o1"
                    // with status "FAILED" gives the message "Order o1 is FAILED".
                    listener.onPurchaseFailed("Order " + response.getOrderId() + " is " + response.getStatus(), ModelConverter.toPurchase(response));
                }
            }
        });
    }

    @Override
    public void consume(final Purchase purchase, final PurchasingListener listener) {
        // Queued like every other call, so a consume waits behind any purchase already submitted.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                consumeNow(purchase, listener);
            }
        });
    }

    /**
     * Consumes each purchase in turn; each reports its own result.
     */
    public void consumeAll(final List<Purchase> purchases, final PurchasingListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Purchases are consumed in list order; a failure is reported and the loop
                // continues with the next purchase.
                for (Purchase purchase : purchases) {
                    consumeNow(purchase, listener);
                }
            }
        });
    }

    private void consumeNow(Purchase purchase, PurchasingListener listener) {
        try {
            // Sends the purchase's sku and receipt, with the token, to the store's consume call.
            StoreApi.getInstance().consumePurchase(new ConsumeRequest(purchase.getSku(), purchase.getReceipt()), tokenParams());
        } catch (Exception e) {
            listener.onConsumeFailed(ModelConverter.extractErrorMessage(e), purchase);
            return;
        }
        // Outside the try, so an exception from the listener is not reported as onConsumeFailed.
        listener.onConsumeSucceeded(purchase);
    }

    /**
     * Forgets the signed-in tester and the listener.
     */
    @Override
    public void dispose() {
        // The executor keeps running, so tasks already queued still execute and read the cleared
        // token, player id and listener.
        accessToken = null;
        playerId = null;
        listener = null;
    }

    /**
     * A new map on each call holding only the token for StoreApi calls; its value is null before
     * sign-in.
     */
    private Map<String, String> tokenParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", accessToken);
        return params;
    }
}
