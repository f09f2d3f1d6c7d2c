package com.facebook.ads;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Audience Network's SDK class BidderTokenProvider: the token a bid request carries,
 * a new one on every call.
 */
public class BidderTokenProvider {
    private static final AtomicInteger counter = new AtomicInteger();

    private BidderTokenProvider() {
    }

    public static String getBidderToken(Context context) {
        // A readable counter value here, not a real bidder token.
        return "facebook-bidder-token-" + counter.incrementAndGet();
    }
}
