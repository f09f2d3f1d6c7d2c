/*
 * Contract for an interstitial wrapper with a suspending load, an event stream and show.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import kotlinx.coroutines.flow.SharedFlow
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.AdUnit

/**
 * Same shape as SuspendableFullscreenAd except for the event type; show is a plain, non-suspending
 * call.
 */
interface SuspendableInterstitialAd : AdLoadOperationAvailability, ErrorEventSource, Destroyable, AdUnit {
    /**
     * Suspends until the ad has loaded or failed; true only for a loaded ad.
     */
    suspend fun load(): Boolean

    /**
     * A hot stream: only collectors present at the moment of emission receive an event.
     */
    val event: SharedFlow<InterstitialEvent>

    fun show()
}
