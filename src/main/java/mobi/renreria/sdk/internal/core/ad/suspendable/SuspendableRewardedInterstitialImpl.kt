/*
 * Wraps an adapter RewardedInterstitial that a factory builds from this class's listener. Each
 * callback, including reward eligibility and video start and completion, launches a main-thread
 * coroutine that emits the matching event. Errors are also kept in lastErrorEvent. load turns the
 * stream back into a single Boolean, and destroy cancels the scope before destroying the adapter.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.adapter.ClickType
import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.core.ad.AdUnit

/**
 * Turns the adapter's rewarded listener callbacks into RewardedInterstitialEvent values, as
 * SuspendableBannerImpl does for banners.
 */
internal class SuspendableRewardedInterstitialImpl(
    override val network: AdUnit.Network,
    override val adUnitId: String,
    createRewardedInterstitial: (RewardedInterstitialListener) -> RewardedInterstitial,
) : SuspendableFullscreenAd {
    /**
     * Main dispatcher, so emits and the load collector run on the main thread in the order they
     * were dispatched.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * No replay or buffer: an event emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<RewardedInterstitialEvent>()
    override val event: SharedFlow<RewardedInterstitialEvent> = events

    /**
     * Keeps only the newest error and is never cleared.
     */
    private val errors = MutableStateFlow<RenreriaAdError?>(null)
    override val lastErrorEvent: StateFlow<RenreriaAdError?> = errors

    /**
     * Declared after scope, events and errors, so a callback fired while the factory runs finds
     * them already initialized.
     */
    private val rewardedInterstitial = createRewardedInterstitial(object : RewardedInterstitialListener {
        override fun onLoad() {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedLoaded) }
        }

        override fun onShow() {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedShown) }
        }

        override fun onClick(clickType: ClickType) {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedClick(clickType)) }
        }

        override fun onHide() {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedHidden) }
        }

        override fun onImpression() {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedImpression) }
        }

        override fun onEligibleForReward() {
            // Reward eligibility is an event of its own, separate from the RewardedCompleted event
            // for the end of the video.
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedReward) }
        }

        override fun onRewardedVideoStarted() {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedStarted) }
        }

        override fun onRewardedVideoCompleted() {
            scope.launch { events.emit(RewardedInterstitialEvent.RewardedCompleted) }
        }

        override fun onError(error: RenreriaAdError) {
            scope.launch {
                events.emit(RewardedInterstitialEvent.RewardedError(error))
                // Stored only after the emit, so cancelling the scope while emit waits on a
                // collector leaves the error unrecorded.
                errors.value = error
            }
        }
    })

    override fun isAdLoadOperationAvailable(): Boolean = rewardedInterstitial.isAdLoadOperationAvailable()

    /**
     * Also makes later load calls fail: async in a cancelled scope never runs its body, so await
     * throws CancellationException.
     */
    override fun destroy() {
        // Cancelling first drops pending emits and stops further listener launches.
        scope.cancel()
        rewardedInterstitial.destroy()
    }

    // Waits for the first load or error event after starting the load.
    override suspend fun load(): Boolean {
        // The collector is queued on Main before load() starts, ahead of listener emits.
        val evtJob = scope.async {
            // Reward, click and other events are skipped, and whichever of RewardedLoaded or
            // RewardedError comes first decides; an error before a load gives false.
            event.first {
                it is RewardedInterstitialEvent.RewardedLoaded || it is RewardedInterstitialEvent.RewardedError
            }
        }
        rewardedInterstitial.load()
        return evtJob.await() is RewardedInterstitialEvent.RewardedLoaded
    }

    override fun show() {
        // Non-suspending pass-through; showing, reward and hiding are reported later through
        // event.
        rewardedInterstitial.show()
    }
}
