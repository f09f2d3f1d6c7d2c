/*
 * Reuses AdColonyInitializer for the bid path and exposes its initialized flag.
 */
package mobi.renreria.adapter.adcolony.core

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer

internal object AdColonyBidInitializer : AdNetworkInitializer by AdColonyInitializer {
    fun isInitialized(): Boolean = AdColonyInitializer.isInitialized()
}
