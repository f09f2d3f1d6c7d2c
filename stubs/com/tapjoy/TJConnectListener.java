/*
 * Stand-in for Tapjoy's SDK interface TJConnectListener: the outcome of Tapjoy.connect.
 */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
