package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Mintegral's SDK class MBridgeSDK: the configuration map of an app (id and key),
 * initialization with it (success when both are given, told on the main thread) and the user's
 * consent and do-not-track settings, which it keeps.
 */
public class MBridgeSDK {
    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    private boolean initialized;
    private Integer consentStatus;
    private Boolean doNotTrackStatus;

    public MBridgeSDK() {
    }

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String appId = configuration.get(APP_ID);
            String appKey = configuration.get(APP_KEY);
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
                listener.onInitFail();
                return;
            }
            initialized = true;
            listener.onInitSuccess();
        });
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(Context context, boolean doNotTrack) {
        doNotTrackStatus = doNotTrack;
    }
}
