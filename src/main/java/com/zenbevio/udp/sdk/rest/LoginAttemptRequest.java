/*
 * Model posted by RestService.postLoginAttempt. JsonMapper writes its private string fields under
 * their own names and skips any that are null.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * A successful sign-in, reported to the REST service.
 */
public class LoginAttemptRequest extends RestRequest {
    private String appId;
    private String appKey;
    private String deviceInfo;
    /**
     * Stored as text, so any formatting is left to the caller.
     */
    private String timestamp;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
