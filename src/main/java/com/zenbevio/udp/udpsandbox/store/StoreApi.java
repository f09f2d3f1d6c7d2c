package com.zenbevio.udp.udpsandbox.store;

import com.zenbevio.udp.sdk.common.rest.HttpMethod;
import com.zenbevio.udp.sdk.common.rest.RestClient;
import com.zenbevio.udp.sdk.common.rest.RestRequest;
import com.zenbevio.udp.sdk.common.rest.RestResponse;
import com.zenbevio.udp.udpsandbox.BuildConfig;
import com.zenbevio.udp.udpsandbox.store.model.ConsumeRequest;
import com.zenbevio.udp.udpsandbox.store.model.ExpressChargeRequest;
import com.zenbevio.udp.udpsandbox.store.model.ExpressChargeResponse;
import com.zenbevio.udp.udpsandbox.store.model.ItemList;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseHistory;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseHistoryQuery;
import com.zenbevio.udp.udpsandbox.store.model.TokenRequest;
import com.zenbevio.udp.udpsandbox.store.model.TokenResponse;

import java.util.Map;

/**
 * Provides an interface to the UDP Store API. This enables...<br />
 * <br />
 * <ul>
 * <li>Requesting player tokens</li>
 * <li>Requesting and purchasing products from the store</li>
 * <li>Fetching and consuming purchase history</li>
 * </ul>
 */
public class StoreApi extends RestClient {
    /**
     * Single shared client, created on first use by getInstance.
     */
    private static StoreApi instance;
    /**
     * These hold paths relative to the API root until the constructor runs. After that they hold
     * full URLs.
     */
    private static String tokenPath, expressChargePath, itemsPath,
            purchaseHistoriesPath, consumePath;
    private static String apiVersion = "/v1";
    /**
     * The store's address; the system property udp.sandbox.url replaces it.
     */
    private static String apiHost = System.getProperty("udp.sandbox.url", BuildConfig.API_BASE_URL);

    static {
        tokenPath = "/oauth2/token";
        expressChargePath = "/player/store/orders/express-charge";
        itemsPath = "/player/store/items/slug";
        purchaseHistoriesPath = "/player/store/purchase/histories";
        consumePath = "/player/store/purchase/consume";
    }

    /**
     * Rewrites the static paths in place, so it must run only once. A second run would prepend the
     * host and version again. Because the constructor is private, getInstance is its only caller.
     */
    private StoreApi() {
        super();

        // Define paths by prefixing the version and api host
        tokenPath = apiHost + apiVersion + tokenPath;
        // Example: the relative path /oauth2/token becomes the host, then /v1, then /oauth2/token.
        expressChargePath = apiHost + apiVersion
                + expressChargePath;
        itemsPath = apiHost + apiVersion + itemsPath;
        purchaseHistoriesPath = apiHost + apiVersion
                + purchaseHistoriesPath;
        consumePath = apiHost + apiVersion + consumePath;
    }

    /**
     * Builds the instance only while it is still null. Every later call returns the same object
     * with its already-prefixed paths.
     */
    public static StoreApi getInstance() {
        if (instance == null)
            instance = new StoreApi();

        return instance;
    }

    /**
     * Fetch IAP Store Items
     * 
     * @param productSlug
     *            Product Slug id
     * @param headers
     *            Map sent with the request
     * @return returns list of store items
     * @throws RuntimeException
     *             when the request fails
     */
    public ItemList fetchIapItems(String productSlug,
            Map<String, String> headers) {
        // Example: slug my-game gives itemsPath + /my-game/iap. The slug is inserted as is,
        // without encoding, and a null slug becomes the text null.
        String path = String.format("%s/%s/iap", itemsPath, productSlug);
        RestResponse<RestRequest> response = request(HttpMethod.GET, path,
                null, null, headers, ItemList.class,
                "application/json; charset=UTF-8");
        // Checked before the body is cast. Per the doc comment, a failed request surfaces here as
        // a RuntimeException instead of a null or partial body.
        returnException(response);
        return (ItemList) response.getBody();
    }

    /**
     * Request an authentication token for a player. This can be done using
     * user credentials (email and password) or client credentials (client ID
     * and client secret).
     * 
     * @param tokenRequest
     *            Token request model instance
     * @return Model instance representing the parsed response
     * @throws RuntimeException
     *             when the request fails
     */
    public TokenResponse requestToken(TokenRequest tokenRequest)
            throws RuntimeException {
        // The body is form-encoded, not JSON, and no extra headers are sent. The request carries
        // either email and password or client ID and client secret.
        RestResponse<RestRequest> response = request(HttpMethod.POST,
                tokenPath, tokenRequest, null, null, TokenResponse.class,
                "application/x-www-form-urlencoded; charset=UTF-8");
        returnException(response);
        return (TokenResponse) response.getBody();
    }

    /**
     * Complete an express charge operation given a JSON payload.
     * 
     * @param body
     *            Model instance containing the desired express charge contents
     * @param headers
     *            Map sent with the request
     * @return Model instance representing the parsed response
     * @throws RuntimeException
     *             when the request fails
     */
    public ExpressChargeResponse expressCharge(ExpressChargeRequest body,
            Map<String, String> headers) {
        RestResponse<RestRequest> response = request(HttpMethod.POST,
                expressChargePath, body, null, headers,
                ExpressChargeResponse.class, "application/json; charset=UTF-8");
        returnException(response);
        return (ExpressChargeResponse) response.getBody();
    }

    /**
     * Consume a previous purchase.
     * 
     * @param body
     *            A ConsumeRequest model instance holding identifying purchase
     *            information
     * @param headers
     *            Map sent with the request
     * @throws RuntimeException
     *             when the request fails
     */
    public void consumePurchase(ConsumeRequest body,
            Map<String, String> headers) {
        // No response type is given, so no body is parsed. The caller learns the outcome only
        // through the returnException check.
        returnException(request(HttpMethod.POST, consumePath, body, null,
                headers, null, "application/json; charset=UTF-8"));
    }

    /**
     * Gets the purchase history for a user
     * 
     * @param query
     *            Model instance containing request query parameters
     * @param token
     *            Token added to the query parameters
     * @return purchase history
     * @throws RuntimeException
     *             when the request fails
     */
    public PurchaseHistory fetchPurchaseHistory(PurchaseHistoryQuery query,
            String token) {
        // A null query throws NullPointerException here, before any request is made.
        Map<String, String> params = query.toMap();

        // Assemble params to query map
        params.put("token", token);

        // The token is put after toMap, so it replaces any token entry the query map already had.
        RestResponse<RestRequest> response = request(HttpMethod.GET,
                purchaseHistoriesPath, null, null, params,
                PurchaseHistory.class, "application/json; charset=UTF-8");
        returnException(response);
        return (PurchaseHistory) response.getBody();
    }
}
