package mobi.renreria.sdk.internal.core.contextualsignaling

internal class DefaultSignalStatistics(
    private val adUnitsPerPlacement: Int,
    private val adUnitsPerAdType: Int,
) : MutableContextualSignals {

    private var lastClick = false
    private var impressionDepth = 0
    private var windowImpressions = 0
    private var windowClicks = 0
    private var windowCompletions = 0
    private var lastDomain = ""
    private var lastBundle = ""
    /**
     * Stays "none" until setWaterfallWonPreviousAuction is first called.
     */
    private var winnerOfPreviousAuction = "none"

    // Counts an impression; after 100 impressions the window counters start over.
    private fun rollWindow() {
        windowImpressions++
        if (windowImpressions >= 100) {
            // The counters clear on the 100th impression, so the window holds at most 99
            // impressions between rollovers.
            windowImpressions = 0
            windowClicks = 0
            windowCompletions = 0
        }
    }

    override fun setLastBundle(lastBundle: String) {
        this.lastBundle = lastBundle
    }

    override fun setLastDomain(lastDomain: String) {
        this.lastDomain = lastDomain
    }

    override fun getLastBundle(): String = lastBundle

    override fun getWinnerOfPreviousAuction(): String = winnerOfPreviousAuction

    override fun countClick() {
        windowClicks++
    }

    override fun getImpressionDepth(): Int = impressionDepth

    override fun countCompletion() {
        windowCompletions++
    }

    override fun countImpression() {
        // Running total that the window rollover never resets.
        impressionDepth++
        rollWindow()
    }

    /**
     * Whole-number percentage of clicks in the current window, truncated: 3 clicks over 12
     * impressions gives 25. It reads 0 right after a rollover.
     */
    override fun getClickRate(): Int =
        if (windowImpressions == 0) 0 else windowClicks * 100 / windowImpressions

    override fun getAdUnitsPerAdType(): Int = adUnitsPerAdType

    override fun getCompletionRate(): Int =
        if (windowImpressions == 0) 0 else windowCompletions * 100 / windowImpressions

    override fun getAdUnitsPerPlacement(): Int = adUnitsPerPlacement

    override fun isLastClick(): Boolean = lastClick

    override fun getLastDomain(): String = lastDomain

    override fun setLastClick(lastClick: Boolean) {
        this.lastClick = lastClick
    }

    override fun setWaterfallWonPreviousAuction(waterfallWon: Boolean) {
        winnerOfPreviousAuction = if (waterfallWon) "waterfall line" else "bidder"
    }
}
