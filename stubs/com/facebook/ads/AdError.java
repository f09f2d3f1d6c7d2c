package com.facebook.ads;

/**
 * Stand-in for Audience Network's SDK class AdError: why a load failed (a code and a message).
 */
public class AdError {
    /**
     * No getErrorCode or getErrorMessage here, unlike the real AdError.
     */
    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
