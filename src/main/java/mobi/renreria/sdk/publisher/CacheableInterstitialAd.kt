/*
 * Adapts a SuspendableInterstitialAd to BaseInterstitialAd by forwarding every
 * SuspendableInterstitialAd member to the wrapped instance through Kotlin delegation.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.core.ad.baseinterstitial.BaseInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd

internal class CacheableInterstitialAd(suspendableInterstitial: SuspendableInterstitialAd) :
    BaseInterstitialAd, SuspendableInterstitialAd by suspendableInterstitial
