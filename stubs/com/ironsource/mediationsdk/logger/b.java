/*
 * Stand-in for ironSource's SDK error (obfuscated class logger.b): an error code and a message.
 */
package com.ironsource.mediationsdk.logger;

public class b {
    private final int code;
    private final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "error " + code + ": " + message;
    }
}
