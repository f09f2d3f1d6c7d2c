package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

/**
 * Stand-in for Mintegral's SDK class MBridgeSDKFactory: gives the one MBridgeSDK of the app.
 */
public class MBridgeSDKFactory {
    private static MBridgeSDK sdk;

    private MBridgeSDKFactory() {
    }

    public static synchronized MBridgeSDK getMBridgeSDK() {
        if (sdk == null) sdk = new MBridgeSDK();
        return sdk;
    }
}
