/*
 * Carries the credentials that StoreApi.requestToken posts as a form-encoded body to the token
 * endpoint; the reply is parsed into TokenResponse. It holds either an email and password or a
 * client ID and secret. It also holds two grant type names and a scope, which the constructor
 * fills in.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.sdk.common.rest.RestRequest;

/**
 * Represents a Token Request object
 * 
 */
public class TokenRequest extends RestRequest {
    private String clientId;
    private String clientSecret;
    private String email;
    private String password;
    /**
     * Only the email grant type has a setter. The client-credentials grant type and the offline
     * scope keep their constructor values.
     */
    private String emailGrantType;
    private String clientCredentialsGrantType;
    private String offlineScope;

    /**
     * Email, password, client ID and client secret stay null here, so a caller must set one of the
     * two credential pairs before requesting a token.
     */
    public TokenRequest() {
        super();

        emailGrantType = "SINGLE_EMAIL_PLAYER";
        clientCredentialsGrantType = "CLIENT_CREDENTIALS_PLAYER";
        offlineScope = "player offline";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getEmailGrantType() {
        return emailGrantType;
    }

    public String getClientCredentialsGrantType() {
        return clientCredentialsGrantType;
    }

    public String getOfflineScope() {
        return offlineScope;
    }

    public void setEmailGrantType(String emailGrantType) {
        this.emailGrantType = emailGrantType;
    }
}
