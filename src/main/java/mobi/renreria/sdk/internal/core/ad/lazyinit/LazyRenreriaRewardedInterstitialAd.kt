/*
 * Wraps a rewarded ad whose real instance is built in the background. On construction, a
 * main-dispatcher coroutine looks up the named rewarded placement and, if one exists, builds the
 * ad through the supplied factory. Load and show run on the same scope and forward to that ad if
 * it exists; otherwise they report a failure to the listener.
 */
package mobi.renreria.sdk.internal.core.ad.lazyinit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import mobi.renreria.sdk.internal.core.api.config.Placement
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.publisher.Renreria
import mobi.renreria.sdk.publisher.RenreriaRewardedAd
import mobi.renreria.sdk.publisher.RewardedInterstitialListener

internal class LazyRenreriaRewardedInterstitialAd(
    private val placementName: String,
    private val listener: RewardedInterstitialListener,
    private val createRenreriaRewardedInterstitialAd: (
        placement: Placement,
        listener: RewardedInterstitialListener,
    ) -> RenreriaRewardedAd
) : RenreriaRewardedAd {

    private var rewardedAd: RenreriaRewardedAd? = null

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Starts at construction. Its isActive flag goes to createError, so the reported error can
     * depend on whether the lookup is still running.
     */
    private val adCreationJob = scope.launch {
        val placement = Renreria.tryGetPlacement(
            name = placementName,
            type = PlacementType.Rewarded
        )
        if (placement != null) {
            rewardedAd = createRenreriaRewardedInterstitialAd(placement, listener)
        }
    }

    override fun destroy() {
        // Cancelling the scope stops a pending creation job and any queued load or show coroutines
        // before an already built ad is destroyed.
        scope.cancel()
        rewardedAd?.destroy()
    }

    override fun isAdLoaded() = rewardedAd?.isAdLoaded() == true

    override fun load() {
        scope.launch {
            // The field is read once into a local so the null check and the call use the same
            // instance.
            val ad = rewardedAd
            if (ad != null) {
                ad.load()
            } else {
                listener.onAdLoadFailed(
                    error = InitErrorFactory.createError(adCreationJob.isActive)
                )
            }
        }
    }

    override fun show() {
        scope.launch {
            val ad = rewardedAd
            if (ad != null) {
                ad.show()
            } else {
                listener.onAdShowFailed(
                    error = InitErrorFactory.createError(adCreationJob.isActive)
                )
            }
        }
    }
}
