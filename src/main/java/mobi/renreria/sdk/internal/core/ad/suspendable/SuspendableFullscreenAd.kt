/*
 * Contract for a rewarded fullscreen ad wrapper: suspending load, event stream and show.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import kotlinx.coroutines.flow.SharedFlow
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.AdUnit

interface SuspendableFullscreenAd : AdLoadOperationAvailability, ErrorEventSource, Destroyable, AdUnit {
    /**
     * Suspends until the load ends; true when an ad was loaded.
     */
    suspend fun load(): Boolean

    /**
     * Emits RewardedInterstitialEvent values, the only difference from SuspendableInterstitialAd
     * in this contract.
     */
    val event: SharedFlow<RewardedInterstitialEvent>

    /**
     * Non-suspending; the result of showing arrives later on event.
     */
    fun show()
}
