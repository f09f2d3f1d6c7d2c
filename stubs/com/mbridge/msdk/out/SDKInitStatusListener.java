package com.mbridge.msdk.out;

/**
 * Stand-in for Mintegral's SDK interface SDKInitStatusListener: the outcome of MBridgeSDK.init.
 */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail();
}
