/*
 * Contract shared by ad wrappers for publishing their most recent error as observable state.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.adapter.RenreriaAdError

interface ErrorEventSource {
    /**
     * Uses the adapter package's RenreriaAdError, a different type from the publisher one. Holds
     * null until the first error.
     */
    val lastErrorEvent: StateFlow<RenreriaAdError?>
}
