/*
 * Builds a SuspendableInterstitialAd; createInterstitial is not called here but handed unchanged
 * to SuspendableInterstitialImpl, together with the network and ad unit id.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.core.ad.AdUnit

object SuspendableInterstitialFactory {

fun createSuspendableInterstitial(network: AdUnit.Network, adUnitId: String, createInterstitial: (InterstitialListener) -> Interstitial): SuspendableInterstitialAd {
    return SuspendableInterstitialImpl(
        network,
        adUnitId,
        createInterstitial
    )
}
}
