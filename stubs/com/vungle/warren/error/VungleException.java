package com.vungle.warren.error;

/**
 * Stand-in for Vungle's SDK class VungleException: why initialization, a load or a play failed.
 */
public class VungleException extends Exception {
    /**
     * Takes a message, unlike Vungle's class, which is built from an integer error code.
     */
    public VungleException(String message) {
        super(message);
    }
}
