/*
 * Receives the outcome of UdpSdk.checkLicense through three methods, each given a code and a
 * message. The RESULT_ and STATUS_ constants are two separate code sets whose values overlap; for
 * example, 3 is both RESULT_ERROR and STATUS_BUSY.
 */
package com.zenbevio.udp.sdk;

public interface LicenseCallback {
    public static final int RESULT_CANCELLED = 4;
    public static final int RESULT_ERROR = 3;
    public static final int RESULT_FAILURE = 2;
    public static final int RESULT_SUCCESS = 1;
    public static final int STATUS_BUSY = 3;
    public static final int STATUS_IDLE = 4;
    public static final int STATUS_PENDING = 2;
    public static final int STATUS_READY = 1;
    public static final int STATUS_STOPPED = 6;
    public static final int STATUS_TIMEOUT = 5;

    void onError(int i, String str);

    void onFailure(int i, String str);

    void onSuccess(int i, String str);
}
