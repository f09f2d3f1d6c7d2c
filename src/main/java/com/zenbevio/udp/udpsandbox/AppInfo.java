/*
 * Plain holder of the app's id, key and name; UDPPurchasing reads the id and key for sign-in and
 * for item lookups.
 */
package com.zenbevio.udp.udpsandbox;

/**
 * The app's identity at the sandbox store; the app id also names the app's items there.
 */
public class AppInfo {
    private String appId;
    private String appKey;
    private String appName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * appName can be set but has no getter.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }
}
