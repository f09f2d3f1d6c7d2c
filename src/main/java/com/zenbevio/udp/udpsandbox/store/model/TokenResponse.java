/*
 * Holds the parsed reply of StoreApi.requestToken, which casts the response body to this type
 * after its error check. It carries an access token with its type, expiry, refresh token and
 * scope, plus the player's ID and name. No field has a default, and no setter checks its value.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents a Token Response object (returned by oauth2/token)
 * 
 */
public class TokenResponse extends RestRequest {
    private String accessToken;
    /**
     * A primitive long, so a reply without this value leaves it at 0 rather than null. Nothing in
     * this class fixes its unit.
     */
    private long expiresIn;
    private String refreshToken;
    private String tokenType;
    private String playerId;
    private String scope;
    private String playerName;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getScope() {
        return scope;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }
}
