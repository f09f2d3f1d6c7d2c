/*
 * Stand-in for Ogury's SDK class core.OguryError: an error code and a message.
 */
package com.ogury.core;

public class OguryError {
    private final int errorCode;
    private final String message;

    public OguryError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "error " + errorCode + ": " + message;
    }
}
