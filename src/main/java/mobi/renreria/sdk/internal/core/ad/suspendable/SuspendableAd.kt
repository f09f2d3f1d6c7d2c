/*
 * Contract for a banner ad wrapper with a suspending load and a stream of events.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import kotlinx.coroutines.flow.SharedFlow
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.AdUnit

/**
 * Unlike the fullscreen contracts, it has no show and no check of load availability.
 */
interface SuspendableAd : ErrorEventSource, Destroyable, AdUnit {
    /**
     * Banner variant: load yields a Boolean, and events are BannerEvent values.
     */
    suspend fun load(): Boolean

    val event: SharedFlow<BannerEvent>
}
