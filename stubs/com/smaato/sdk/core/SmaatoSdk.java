/*
 * Stand-in for Smaato's SDK class core.SmaatoSdk: init with the application and publisher id, which
 * it keeps.
 */
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
    private static Application application;
    private static String publisherId;

    /**
     * Only stores both values; no load in this stub waits for or depends on this call.
     */
    public static synchronized void init(Application application, String publisherId) {
        SmaatoSdk.application = application;
        SmaatoSdk.publisherId = publisherId;
    }
}
