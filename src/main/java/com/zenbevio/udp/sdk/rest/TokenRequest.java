/*
 * Model sent by RestService.requestToken, holding the app's id and key plus the device and user
 * ids. JsonMapper puts each non-null field into the JSON body under its field name.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Asks the REST service for an access token for the app and device.
 */
public class TokenRequest extends RestRequest {
    private String appId;
    private String appKey;
    private String deviceId;
    private String userId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
