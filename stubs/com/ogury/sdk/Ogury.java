/*
 * Stand-in for Ogury's SDK class sdk.Ogury: start with a configuration, which it keeps.
 */
package com.ogury.sdk;

public class Ogury {
    private static OguryConfiguration configuration;

    /**
     * Only keeps the configuration, unlike the SDK, whose start sets itself up.
     */
    public static synchronized void start(OguryConfiguration configuration) {
        Ogury.configuration = configuration;
    }
}
