/*
 * Stand-in for InMobi's SDK interface SdkInitializationListener: init's outcome, a null error on
 * success.
 */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
