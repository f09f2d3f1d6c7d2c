package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's SDK class MaxError: why a load or a display failed (a code and a
 * message).
 */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError(" + code + ", " + message + ")";
    }
}
