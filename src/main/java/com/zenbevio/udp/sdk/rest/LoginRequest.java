/*
 * Model of a sign-in result holding a token, uid, channel and timestamp, all strings that
 * JsonMapper maps by field name.
 */
package com.zenbevio.udp.sdk.rest;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * The store's sign-in result.
 */
public class LoginRequest extends RestRequest {
    private String loginToken;
    private String uid;
    private String channel;
    private String timestamp;

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * timestamp is the only field with a getter; the others can be read only through the JSON or
     * map form.
     */
    public String getTimestamp() {
        return timestamp;
    }
}
