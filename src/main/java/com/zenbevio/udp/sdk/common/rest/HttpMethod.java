/*
 * The two HTTP verbs RestClient sends; POST alone carries a body.
 */
package com.zenbevio.udp.sdk.common.rest;

public enum HttpMethod {
    GET,
    POST
}
