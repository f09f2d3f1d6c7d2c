/*
 * Model posted by RestService.processPendingRequest, carrying app, order and channel strings.
 * JsonMapper includes only the fields that hold non-null values.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * A successful purchase, reported to the REST service for processing.
 */
public class PendingRequest extends RestRequest {
    private String appId;
    private String cpOrderId;
    private String channel;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
