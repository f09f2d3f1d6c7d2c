/*
 * Stand-in for Fyber's SDK class InneractiveErrorCode: why an ad request failed (this stand-in's
 * requests do not fail).
 */
package com.fyber.inneractive.sdk.external;

public class InneractiveErrorCode {
    private InneractiveErrorCode() {
    }
}
