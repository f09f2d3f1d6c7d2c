/*
 * Model of a store order holding order id, channel, package, app and developer payload, which
 * getOrderQueryToken packs into one token string.
 */
package com.zenbevio.udp.sdk.rest;

import android.util.Base64;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

import java.nio.charset.StandardCharsets;

/**
 * Identifies a store order; its token travels with the purchase so the order can be looked up.
 */
public class OrderRequest extends RestRequest {
    private String orderId;
    private String channel;
    private String packageName;
    private String appId;
    /**
     * Stored as given; because it is part of the JSON, it ends up inside the token.
     */
    private String developerPayload;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    /**
     * The request's JSON, URL-safe Base64 encoded.
     */
    public String getOrderQueryToken() {
        // Built from toString, so adding or renaming a field changes every token, and null fields
        // do not appear in it.
        return Base64.encodeToString(toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
