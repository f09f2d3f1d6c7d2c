/*
 * Mutable holder for an app's id, key, title, public key and slug, filled through setters and read
 * back through getters. The accessor names differ from the fields, so setAppName writes title and
 * getAppName reads it back.
 */
package com.zenbevio.udp.sdk;

public class AppInfo2 {

    private String id;
    private String key;
    private String title;
    /**
     * UdpSdk.init fills this from the manifest's publicKey entry, but only when the chosen channel
     * provider is store-managed.
     */
    private String publicKey;
    private String slug;

    public String getAppName() {
        return this.title;
    }

    public String getAppId() {
        return this.id;
    }

    public String getAppKey() {
        return this.key;
    }

    /**
     * Names the app's catalog at the REST service.
     */
    public String getAppSlug() {
        return this.slug;
    }

    public void setAppSlug(String appSlug) {
        this.slug = appSlug;
    }

    public String getPublicKey() {
        return this.publicKey;
    }

    public void setAppName(String appName) {
        this.title = appName;
    }

    public void setAppId(String appId) {
        this.id = appId;
    }

    public void setAppKey(String appKey) {
        this.key = appKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
