package com.my.target.common;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for myTarget's SDK class MyTargetManager: the bidder token a bid request carries, a new
 * one on every call.
 */
public class MyTargetManager {
    private static final AtomicInteger counter = new AtomicInteger();

    private MyTargetManager() {
    }

    public static String getBidderToken(Context context) {
        return "mytarget-bidder-token-" + counter.incrementAndGet();
    }
}
