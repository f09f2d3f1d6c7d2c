/*
 * Stand-in for Fyber's SDK class InneractiveAdRequest: a request for a spot id.
 */
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    private final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
