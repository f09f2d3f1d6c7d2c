/*
 * Model of a game order, filled through setters and turned into one portable string.
 * getOrderQueryToken takes the JSON text from toString, encodes it as UTF-8 and then as Base64, so
 * the whole order travels as a single opaque value.
 */
package com.zenbevio.udp.sdk.rest;

import android.util.Base64;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

import java.nio.charset.StandardCharsets;

/**
 * Identifies a game order; its token travels with the purchase so the order can be looked up.
 */
public class OrderQueryRequest extends RestRequest {
    private String productId;
    private String appId;
    private String cpOrderId;
    private String packageName;
    private String channel;
    private String userId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The request's JSON, URL-safe Base64 encoded.
     */
    public String getOrderQueryToken() {
        // URL_SAFE replaces + and / with - and _, and NO_WRAP leaves out line breaks, so the token
        // fits in a URL. Decoding with the same flags and parsing the JSON gives the set fields
        // back.
        return Base64.encodeToString(toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
