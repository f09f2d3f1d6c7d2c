/*
 * Wraps the interstitial factory lookup as a no-argument function object, so each invoke reflects
 * Renreria's current value instead of one captured earlier.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork

/**
 * AdNetwork-keyed interstitial factories, taken as returned by
 * Renreria.adNetworkFactories.interstitials.
 */
internal object InterstitialAdNetworkFactoriesProvider : () -> Map<AdNetwork, InterstitialFactory> {
    override fun invoke(): Map<AdNetwork, InterstitialFactory> {
        return Renreria.adNetworkFactories.interstitials
    }
}
