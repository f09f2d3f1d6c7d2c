/*
 * Contract for an interstitial that can be loaded, checked, observed for errors and destroyed.
 */
package mobi.renreria.sdk.internal.core.ad.baseinterstitial

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.suspendable.ErrorEventSource

/**
 * Unlike SuspendableInterstitialAd, it has no show and no event stream.
 */
interface BaseInterstitialAd : AdLoadOperationAvailability, ErrorEventSource, Destroyable, AdUnit {
    /**
     * Suspends until the load ends; true when an ad was loaded.
     */
    suspend fun load(): Boolean
}
