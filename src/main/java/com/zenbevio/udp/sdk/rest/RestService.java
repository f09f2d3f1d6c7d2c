/*
 * Process-wide client of the SDK's REST endpoints, created lazily through getInstance. Each public
 * method sends one model to a fixed relative path, checks the response with returnException and
 * casts the parsed reply to this package's RestRequest. post holds the shared POST steps, and
 * queryCatalog uses GET with query parameters instead.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.UdpBuildConfig;
import com.zenbevio.udp.sdk.common.rest.HttpMethod;
import com.zenbevio.udp.sdk.common.rest.RestClient;
import com.zenbevio.udp.sdk.common.rest.RestResponse;

import java.util.Map;

/**
 * The store SDK's REST service: tokens, the app's catalog, and the init, sign-in, order and
 * purchase reports. The system property udp.api.url replaces the service's address.
 * Every call throws a RuntimeException when the service refuses it.
 */
public class RestService extends RestClient {
    private static final String JSON = "application/json; charset=UTF-8";
    /**
     * Created on the first getInstance call; the method is synchronized, so concurrent first calls
     * share one instance.
     */
    private static RestService instance;

    private RestService() {
        // Read once, when the instance is built, so changing the property later does not affect
        // it.
        this.baseUrl = System.getProperty("udp.api.url", UdpBuildConfig.API_URL);
    }

    public static synchronized RestService getInstance() {
        if (instance == null) {
            instance = new RestService();
        }
        return instance;
    }

    public RestRequest requestToken(TokenRequest request) {
        return post("v1/token", request);
    }

    /**
     * slug is appended to the path as given, with no URL encoding; params go into the query string
     * with null values dropped.
     */
    public RestRequest queryCatalog(String slug, Map<String, String> params) {
        RestResponse<com.zenbevio.udp.sdk.common.rest.RestRequest> response =
                request(HttpMethod.GET, "v1/catalog/" + slug, null, null, params, RestRequest.class, JSON);
        returnException(response);
        return (RestRequest) response.getBody();
    }

    public RestRequest createOrder(CreateOrderRequest request) {
        return post("v1/orders", request);
    }

    public RestRequest postInit(PostInitRequest request) {
        return post("v1/init", request);
    }

    public RestRequest postLoginAttempt(LoginAttemptRequest request) {
        return post("v1/login-attempts", request);
    }

    public RestRequest processPendingRequest(PendingRequest request) {
        return post("v1/purchases", request);
    }

    private RestRequest post(String path, com.zenbevio.udp.sdk.common.rest.RestRequest body) {
        RestResponse<com.zenbevio.udp.sdk.common.rest.RestRequest> response =
                request(HttpMethod.POST, path, body, null, null, RestRequest.class, JSON);
        returnException(response);
        // The cast holds because RestClient parses the body into RestRequest.class; an empty
        // success body gives null.
        return (RestRequest) response.getBody();
    }
}
