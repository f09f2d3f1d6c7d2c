/*
 * The one reply model for every RestService call. JsonMapper fills token, total and items from
 * whichever keys the reply has, leaving the others null or zero.
 */
package com.zenbevio.udp.sdk.rest;

/**
 * The REST service's reply: an access token, or a catalog of total items.
 */
public class RestRequest extends com.zenbevio.udp.sdk.common.rest.RestRequest {
    private String token;
    private int total;
    private CatalogItem[] items;

    public String getToken() {
        return token;
    }

    public int getTotal() {
        return total;
    }

    public CatalogItem[] getItems() {
        return items;
    }
}
