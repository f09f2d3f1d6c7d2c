package com.zenbevio.udp.sdk.provider;

import android.app.Application;

/**
 * Hooks default to no-ops, so a provider overrides only the ones it needs.
 */
public abstract class ApplicationExtension {

    /**
     * Application created callback
     * @param app The Android Application instance
     * E.g. Add your store third party libraries here
     */
    public void onApplicationCreate(Application app) { }
}
