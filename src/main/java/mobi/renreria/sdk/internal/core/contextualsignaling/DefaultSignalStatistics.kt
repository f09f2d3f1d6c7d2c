package mobi.renreria.sdk.internal.core.contextualsignaling

internal class DefaultSignalStatistics(
    private val lowerBound: Int,
    private val upperBound: Int,
) : MutableContextualSignals {

    private var enabled = false
    private var requestCount = 0
    private var windowRequests = 0
    private var windowHits = 0
    private var windowMisses = 0
    private var signalKey = ""
    private var signalLabel = ""
    /**
     * Stays "none" until setAdTrackingLimited is first called.
     */
    private var lineType = "none"

    // Counts a request; after 100 requests the window counters start over.
    private fun rollWindow() {
        windowRequests++
        if (windowRequests >= 100) {
            // The counters clear on the 100th request, so the window holds at most 99 requests
            // between rollovers.
            windowRequests = 0
            windowHits = 0
            windowMisses = 0
        }
    }

    override fun setUserAgent(userAgent: String) {
        signalLabel = userAgent
    }

    override fun setAdvertisingId(advertisingId: String) {
        signalKey = advertisingId
    }

    override fun getUserAgent(): String = signalLabel

    override fun getLocale(): String = lineType

    override fun resetSession() {
        windowHits++
    }

    override fun getSessionLength(): Int = requestCount

    override fun startSession() {
        windowMisses++
    }

    override fun endSession() {
        // Running total that the window rollover never resets.
        requestCount++
        rollWindow()
    }

    /**
     * Whole-number percentage of hits in the current window, truncated: 3 hits over 12 requests
     * gives 25. It reads 0 right after a rollover.
     */
    override fun getImpressionCount(): Int =
        if (windowRequests == 0) 0 else windowHits * 100 / windowRequests

    override fun getLaunchCount(): Int = upperBound

    override fun getInterstitialCount(): Int =
        if (windowRequests == 0) 0 else windowMisses * 100 / windowRequests

    override fun getRewardedCount(): Int = lowerBound

    override fun isTrackingEnabled(): Boolean = enabled

    override fun getAdvertisingId(): String = signalKey

    override fun setTrackingEnabled(trackingEnabled: Boolean) {
        enabled = trackingEnabled
    }

    override fun setAdTrackingLimited(limited: Boolean) {
        lineType = if (limited) "waterfall line" else "bidder"
    }
}
