/*
 * Mutable holder for a user's id, name, access token and channel user id, delivered through
 * InitCallback.onInitResult. setUserName writes the name field, and setUserId writes the id field.
 */
package com.zenbevio.udp.sdk;

public class UserInfo {
    private String accessToken;
    private String channelUserId;
    private String id;
    private String name;

    public String getUserId() {
        return this.id;
    }

    public String getUserName() {
        return this.name;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getChannelUserId() {
        return this.channelUserId;
    }

    public void setUserId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.name = userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }
}
