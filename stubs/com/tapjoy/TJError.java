/*
 * Stand-in for Tapjoy's SDK class TJError: a failed request's message.
 */
package com.tapjoy;

public class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
