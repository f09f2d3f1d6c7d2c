/*
 * Contract for a placement's show cap: callers observe the remaining count and report each show.
 */
package mobi.renreria.sdk.internal.core.ad

import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.common.Destroyable

/**
 * Show caps of one placement. observeState gives the number of ads still allowed in the current
 * hour and day windows, or null when the placement has no cap.
 */
interface AdCap : Destroyable {
    /**
     * Zero means no more shows are allowed in the current windows.
     */
    fun observeState(): StateFlow<Int?>

    /**
     * Counts one shown ad against both windows.
     */
    fun incrementAdShowCount()
}
