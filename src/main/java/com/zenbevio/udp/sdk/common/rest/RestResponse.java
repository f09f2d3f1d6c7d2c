/*
 * Immutable result of RestClient.execute. A successful response carries the parsed body, possibly
 * null; a failed one carries the raw error text and a null body.
 */
package com.zenbevio.udp.sdk.common.rest;

/**
 * A REST call's outcome: the HTTP status, the parsed body on success and the raw text on error.
 */
public class RestResponse<T> {
    private final int statusCode;
    private final T body;
    private final String errorBody;

    public RestResponse(int statusCode, T body, String errorBody) {
        this.statusCode = statusCode;
        this.body = body;
        this.errorBody = errorBody;
    }

    public T getBody() {
        return body;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public boolean isSuccessful() {
        // Uses the same 2xx range RestClient uses to pick a stream, so 204 counts as success and
        // 301 does not.
        return statusCode >= 200 && statusCode < 300;
    }
}
