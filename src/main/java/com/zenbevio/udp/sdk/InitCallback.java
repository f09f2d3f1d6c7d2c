/*
 * Callback through which initialization reports a result code, a message and the user's info.
 */
package com.zenbevio.udp.sdk;

public interface InitCallback {
    void onInitResult(Integer code, String message, UserInfo userInfo);
}
