/*
 * Adapts a SuspendableFullscreenAd to BaseInterstitialAd by forwarding every
 * SuspendableFullscreenAd member to the wrapped instance through Kotlin delegation.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.core.ad.baseinterstitial.BaseInterstitialAd
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd

internal class CacheableRewardedInterstitialAd(
    suspendableRewardedInterstitial: SuspendableFullscreenAd,
) : BaseInterstitialAd, SuspendableFullscreenAd by suspendableRewardedInterstitial
