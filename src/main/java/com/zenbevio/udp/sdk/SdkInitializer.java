/*
 * Sets up an application-level extension for the store channel named in the manifest and hands it
 * the Application. init creates the extension once and caches it in a static field. It then calls
 * onApplicationCreate on every call, including repeated ones.
 */
package com.zenbevio.udp.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.ApplicationExtension;
import com.zenbevio.udp.sdk.provider.ProviderFactory;
import com.zenbevio.udp.sdk.purchase.SdkUtils;

public class SdkInitializer {
    static ApplicationExtension provider;

    public static void init(Application application) {
        if (provider == null) {
            provider = createProvider(application.getApplicationContext());
        }
        provider.onApplicationCreate(application);
    }

    private static ApplicationExtension createProvider(Context context) {
        String channelName;
        try {
            channelName = SdkUtils.getManifestMetaData(context, "CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Cannot select provider");
            return new ApplicationExtension() { // from class: com.zenbevio.udp.sdk.SdkInitializer.1
            };
        }
        // A null or empty name is only logged and is still passed to ProviderFactory.
        if (SdkUtils.isNullOrEmpty(channelName)) {
            Logger.error("Cannot select provider");
        }
        return ProviderFactory.getApplicationExtension(channelName);
    }
}
