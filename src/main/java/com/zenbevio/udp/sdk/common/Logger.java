/*
 * Writes the SDK's log lines through android.util.Log under one shared tag, with the channel in
 * brackets in front of each message. All state is static, so a call to setChannel, setDebug or
 * setDebugLogging from anywhere changes every later line in the process.
 */
package com.zenbevio.udp.sdk.common;

import android.util.Log;

/**
 * The store SDK's static logger. Each line carries the channel once it is set; debug and verbose
 * lines are written only while debug logging is on.
 */
public class Logger {
    private static String tag = "UDP";
    private static String channel;
    private static boolean debug;

    public static void setChannel(String channelName) {
        channel = channelName;
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void setDebugLogging(boolean enable) {
        debug = enable;
    }

    /**
     * Also replaces the tag, which starts as "UDP", for every later line.
     */
    public static void setDebugLogging(boolean enable, String logTag) {
        debug = enable;
        tag = logTag;
    }

    public static void log(String message) {
        Log.i(tag, format(message));
    }

    public static void logInfo(String message) {
        Log.i(tag, format(message));
    }

    public static void logDebug(String message) {
        // Info and error lines skip this check and are written whatever the debug flag says.
        if (debug) {
            Log.d(tag, format(message));
        }
    }

    public static void logVerbose(String message) {
        if (debug) {
            Log.v(tag, format(message));
        }
    }

    public static void logError(String message) {
        Log.e(tag, format(message));
    }

    public static void error(String message) {
        Log.e(tag, format(message));
    }

    private static String format(String message) {
        // With channel "x" set, "ready" is written as "[x] ready"; before setChannel, or after
        // setting it to null, the message goes out unchanged.
        return channel == null ? message : "[" + channel + "] " + message;
    }
}
