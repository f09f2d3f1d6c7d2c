/*
 * Integer result codes for callbacks: zero means success, and each failure is a distinct negative
 * value.
 */
package com.zenbevio.udp.sdk;

public class ResultCode {
    public static final Integer CODE_OK = 0;
    public static final Integer CODE_FAILED = -100;
    public static final Integer CODE_CANCELLED = -101;
    /**
     * CODE_SUCCESS, CODE_DONE and CODE_COMPLETED all refer to the same boxed object as CODE_OK, so
     * == between them holds.
     */
    public static final Integer CODE_SUCCESS = CODE_OK;
    public static final Integer CODE_NOT_SUPPORTED = -300;
    public static final Integer CODE_NETWORK_ERROR = -301;
    public static final Integer CODE_SERVER_ERROR = -302;
    public static final Integer CODE_DONE = CODE_SUCCESS;
    public static final Integer CODE_PURCHASE_FAILED = -600;
    public static final Integer CODE_COMPLETED = CODE_DONE;
    public static final Integer CODE_QUERY_FAILED = -700;
    public static final Integer CODE_UNKNOWN = -999;
}
