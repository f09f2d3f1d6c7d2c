/*
 * Model posted by RestService.postInit, describing the package, app name, device identity,
 * channel, client and device info as strings that JsonMapper serializes by field name.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * The device and app an init ran on, reported to the REST service.
 */
public class PostInitRequest extends RestRequest {
    /**
     * Where deviceId comes from.
     */
    public enum deviceIdType {
        /**
         * The deviceIdType field is a String, so a constant is stored through name(); for example,
         * deviceIdType.androidID.name() gives "androidID".
         */
        androidID,
        serialNumber
    }

    private String packageName;
    private String appName;
    /**
     * Shares its name with the nested enum but holds plain text. The enum is a type, not a field,
     * so it never enters the JSON.
     */
    private String deviceIdType;
    private String deviceId;
    private String channel;
    private String clientId;
    private String deviceInfo;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceIdType(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Only deviceId, deviceIdType and clientId can be read back; the other fields are write-only.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }

    public String getClientId() {
        return clientId;
    }
}
