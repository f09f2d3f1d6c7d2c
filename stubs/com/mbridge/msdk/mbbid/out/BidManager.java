package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Mintegral's SDK class BidManager: the buyer uid a bid request carries, a new one on
 * every call; none without a context.
 */
public class BidManager {
    private static final AtomicInteger counter = new AtomicInteger();

    private BidManager() {
    }

    public static String getBuyerUid(Context context) {
        if (context == null) return null;
        return "mintegral-buyer-uid-" + counter.incrementAndGet();
    }
}
