/*
 * Forwards activity lifecycle calls to one store Provider held in a static field. The provider is
 * chosen when the class is first initialized, from the CHANNEL_NAME manifest entry read through
 * UnityPlayer.currentActivity, so the result depends on the activity that is current at that
 * moment. setProvider can replace the provider later.
 */
package com.zenbevio.udp.sdk;

import android.content.pm.PackageManager;

import com.zenbevio.udp.sdk.provider.Provider;
import com.zenbevio.udp.sdk.provider.ProviderFactory;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.purchase.SdkUtils;
import com.unity3d.player.UnityPlayer;

public class SdkProxy {
    private static Provider provider = createProvider();

    public static void onCreate() {
        provider.onCreate();
    }

    public static void onStart() {
        provider.onStart();
    }

    public static void onResume() {
        provider.onResume();
    }

    public static void onPause() {
        provider.onPause();
    }

    public static void onStop() {
        provider.onStop();
    }

    public static void onDestroy() {
        provider.onDestroy();
    }

    public static void onRestart() {
        provider.onRestart();
    }

    private static Provider createProvider() {
        String channelName;
        try {
            channelName = SdkUtils.getManifestMetaData(UnityPlayer.currentActivity, "CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry yields an empty anonymous Provider instead of failing class
            // initialization.
            Logger.error("Cannot select provider");
            return new Provider() { // from class: com.zenbevio.udp.sdk.SdkProxy.1
            };
        }
        if (SdkUtils.isNullOrEmpty(channelName)) {
            Logger.error("Cannot select provider");
        }
        return ProviderFactory.createDefaultStore(channelName);
    }

    public static void setProvider(Provider newProvider) {
        provider = newProvider;
    }
}
