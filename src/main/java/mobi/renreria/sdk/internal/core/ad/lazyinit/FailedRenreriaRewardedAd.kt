/*
 * Stands in for a rewarded ad that can never load. Construction and each load call report the same
 * activity-destroyed load failure to the listener, and show reports that error as a show failure.
 */
package mobi.renreria.sdk.internal.core.ad.lazyinit

import mobi.renreria.sdk.publisher.RenreriaRewardedAd
import mobi.renreria.sdk.publisher.RewardedInterstitialListener

internal class FailedRenreriaRewardedAd(
    private val listener: RewardedInterstitialListener
) : RenreriaRewardedAd {

    /**
     * Nothing assigns this after construction, so isAdLoaded stays false.
     */
    private var adLoaded = false

    init {
        listener.onAdLoadFailed(
            error = LazyInitErrors.activityDestroyedError
        )
    }

    override fun destroy() {
        // do nothing
    }

    override fun isAdLoaded() = adLoaded

    override fun load() {
        listener.onAdLoadFailed(
            error = LazyInitErrors.activityDestroyedError
        )
    }

    override fun show() {
        listener.onAdShowFailed(
            error = LazyInitErrors.activityDestroyedError
        )
    }
}
