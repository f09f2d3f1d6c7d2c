package mobi.renreria.sdk.internal.core.ad.baseinterstitial

import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.service.AppSessionDurationService

/**
 * Derives an update rate from the session duration divided by the update count,
 * kept within [minUpdateRateMillis]..[maxUpdateRateMillis].
 */
internal class BidUpdateRate(
    private val minUpdateRateMillis: Long,
    private val maxUpdateRateMillis: Long,
    private val appSessionDurationService: AppSessionDurationService =
        AppServiceLocator.appSessionDurationService
) {
    private var updateCount = 0

    fun incrementUpdateCount() {
        updateCount += 1
    }

    suspend fun calculateUpdateMillis(): Long {

        // Example: a 600-second session with 4 updates gives 600000 / 4 = 150000 ms, before the
        // range check.
        var result = (appSessionDurationService.getDurationSeconds() * 1000L).let {
                // Zero updates yields 0 rather than dividing by zero, so the range check below
                // returns the minimum.
                if (updateCount != 0) it / updateCount else 0L
            }

        //If need update rate is out of min max range set it to min or max
        if (result !in minUpdateRateMillis..maxUpdateRateMillis) {
            // Anything outside the range that is not below the minimum is above the maximum.
            result = if (result < minUpdateRateMillis) minUpdateRateMillis else maxUpdateRateMillis
        }

        return result
    }
}
