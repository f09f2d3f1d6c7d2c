/*
 * Loads and shows rewarded interstitial ads from a cache that is fed by waterfall and bid sources,
 * and passes each ad event on to a listener. load() reports an ad request, waits up to two seconds
 * for the repository's enqueue state to turn true, then reports the response and tells the
 * listener whether the load succeeded or failed. show() takes the current cached ad and plays it
 * while a tracker coroutine forwards its events. It then waits for a hide or error signal and
 * destroys the ad afterwards. All work runs in one main-dispatcher scope, which destroy() cancels
 * along with the repository and the ad cap.
 */
package mobi.renreria.sdk.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.networkValueOf
import mobi.renreria.sdk.internal.core.ad.toNetwork
import mobi.renreria.sdk.internal.core.ad.baseinterstitial.BidUpdateRate
import mobi.renreria.sdk.internal.core.ad.baseinterstitial.CachedAdRepository
import mobi.renreria.sdk.internal.core.ad.source.bid.BidSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.WaterfallSource
import mobi.renreria.sdk.internal.core.ad.suspendable.RewardedInterstitialEvent
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.reporting.EventReporter
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

internal class RewardedInterstitialImpl(
    adPlacementTypeContextualSignals: MutableContextualSignals,
    waterfallAdSource: WaterfallSource<SuspendableFullscreenAd>,
    isBiddingEnabled: Boolean,
    bidAdSource: BidSource<SuspendableFullscreenAd>,
    externalBidSource: BidSource<SuspendableFullscreenAd>,
    cacheSize: Int,
    minBidUpdateRateMillis: Long,
    maxBidUpdateRateMillis: Long,
    private val abTestId: Long?,
    private val placementId: Int,
    private val adCap: AdCap,
    private val adEventReporter: EventReporter,
    private val listener: RewardedInterstitialListener
) : RenreriaRewardedAd {

    /**
     * Listener callbacks come from coroutines on the main dispatcher. After destroy() cancels this
     * scope, coroutines launched later by load() or show() never run their bodies.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Shared state: the repository reads an interval from this object through its lambda, and
     * show() increments its count after each ad is shown.
     */
    private val bidUpdateRate = BidUpdateRate(minBidUpdateRateMillis, maxBidUpdateRateMillis)

    /**
     * The update-rate lambda reads bidUpdateRate each time it is called, so the repository sees
     * the count that show() increments.
     */
    val cachedAdRepository = CachedAdRepository(
        waterfallAdSource = waterfallAdSource,
        renreriaBidAdSource = bidAdSource,
        externalBidAdSource = externalBidSource,
        contextualSignals = adPlacementTypeContextualSignals,
        isBiddingEnabled = isBiddingEnabled,
        maxCapacity = cacheSize,
        lifetimeMinutes = 30,
        adCap = adCap,
        bidRefreshMillis = 5000L,
        bidUpdateRateCalculator = { bidUpdateRate.calculateUpdateMillis() },
        cacheableAdFactory = { CacheableRewardedInterstitialAd(it) }
    )

    /**
     * These jobs guard against overlapping calls. A job counts as busy only while isActive is
     * true, so a finished or cancelled job allows a new call.
     */
    private var lastLoadJob: Job? = null
    private var lastShowJob: Job? = null

    override fun isAdLoaded(): Boolean {
        return cachedAdRepository.getEnqueueState().value
    }

    override fun load() {
        // A second load() while one is still pending is dropped silently, and the listener gets no
        // callback for it.
        if (lastLoadJob?.isActive == true) return
        lastLoadJob =
            scope.launch {
                // A cap state of 0 fails at once, before any ad request is reported.
                if (adCap.observeState().value == 0) {
                    listener.onAdLoadFailed(
                        RenreriaAdError("Ad cap reached")
                    )
                    return@launch
                }

                var loadTimeMillis: Long? = null
                adEventReporter.adRequest(
                    Placement(
                        id = placementId,
                        adUnitId = null,
                        network = null
                    ),
                    abTestId
                )
                // Returns true once the enqueue state emits true, or null after 2000 ms. If an ad
                // is already cached, first() returns at once and loadTimeMillis is about 0.
                val hasAds =
                    withTimeoutOrNull(2_000) {
                        val beforeTimeCheck = System.currentTimeMillis()
                        cachedAdRepository.getEnqueueState().first { state -> state }
                        loadTimeMillis = System.currentTimeMillis() - beforeTimeCheck
                        true
                    }
                if (hasAds == true) {
                    // The bid can be null. The response then carries a null adUnitId and a null
                    // network.
                    val bid = cachedAdRepository.getCurrentBid()
                    adEventReporter.adResponse(
                        loadTimeMillis ?: 0L,
                        Placement(
                            id = placementId,
                            adUnitId = bid?.adUnitId,
                            network = bid?.network?.toNetwork()
                        ),
                        abTestId
                    )
                    listener.onAdLoadSuccess(
                        renreriaAd = RenreriaAd(
                            networkName = bid.networkValueOf()
                        )
                    )
                } else {
                    listener.onAdLoadFailed(
                        RenreriaAdError("No ads loaded yet")
                    )
                }
            }
    }

    override fun show() {
        // Unlike load(), a concurrent call here reports a failure instead of being ignored.
        if (lastShowJob?.isActive == true) {
            listener.onAdShowFailed(
                RenreriaAdError("Ad is already displaying")
            )
            return
        }
        lastShowJob = scope.launch {
            if (adCap.observeState().value == 0) {
                listener.onAdShowFailed(
                    RenreriaAdError("Ad cap reached")
                )
                return@launch
            }
            val suspendAd = cachedAdRepository.getCurrentAd()

            if (suspendAd == null) {
                listener.onAdShowFailed(
                    RenreriaAdError("No ads loaded yet")
                )
                return@launch
            }
            // The finally block destroys the ad even if showing throws or the job is cancelled by
            // destroy().
            try {
                show(suspendAd)
            } finally {
                // We must destroy it for cleanup sake.
                suspendAd.destroy()
            }
        }
    }

    /**
     * coroutineScope returns only after its children finish, which is why adLifecycleJob is
     * cancelled explicitly once the wait ends.
     */
    private suspend fun show(suspendAd: SuspendableFullscreenAd) = coroutineScope {
        // This flag tells a hide event apart from an error. On the error path, onAdHidden is sent
        // below, so the listener still gets a hidden callback.
        var isHideEventSent = false
        val hideOrErrorEvent = MutableStateFlow(false)
        val adLifecycleJob = trackAdLifecycle(
            scope = this,
            suspendAd = suspendAd,
            onHide = {
                isHideEventSent = true
                hideOrErrorEvent.value = true
            },
            onLastError = {
                hideOrErrorEvent.value = true
            }
        )
        suspendAd.show()
        bidUpdateRate.incrementUpdateCount()
        // Suspends until a hide or error arrives. If neither comes, lastShowJob stays active and
        // every later show() fails with "Ad is already displaying".
        hideOrErrorEvent.first { hide -> hide }
        adLifecycleJob.cancel()
        if (!isHideEventSent) {
            listener.onAdHidden(
                renreriaAd = RenreriaAd(
                    networkName = suspendAd.networkValueOf()
                )
            )
        }
    }

    private fun trackAdLifecycle(
        scope: CoroutineScope,
        suspendAd: SuspendableFullscreenAd,
        onHide: () -> Unit,
        onLastError: () -> Unit
    ): Job = scope.launch {
        // This child maps each ad event to a listener callback. Events not matched in the when
        // block are ignored.
        launch {
            val networkValue = suspendAd.networkValueOf()
            suspendAd.event.collect { event ->
                val ad = RenreriaAd(networkValue)
                when {
                    // The show is counted against the ad cap before the listener is told about it.
                    event == RewardedInterstitialEvent.RewardedShown -> {
                        adCap.incrementAdShowCount()
                        listener.onAdShowSuccess(ad)
                    }

                    // This branch uses an `is` check, so any RewardedClick instance matches. The
                    // other branches compare by equality.
                    event is RewardedInterstitialEvent.RewardedClick -> {
                        listener.onAdClicked(ad)
                    }

                    event == RewardedInterstitialEvent.RewardedReward -> {
                        listener.onUserRewarded(ad)
                    }

                    event == RewardedInterstitialEvent.RewardedStarted -> {
                        listener.onRewardedVideoStarted(ad)
                    }

                    event == RewardedInterstitialEvent.RewardedCompleted -> {
                        listener.onRewardedVideoCompleted(ad)
                    }

                    // onHide runs after the listener call and sets isHideEventSent, so show() does
                    // not send onAdHidden a second time.
                    event == RewardedInterstitialEvent.RewardedHidden -> {
                        listener.onAdHidden(ad)
                        onHide.invoke()
                    }
                }
            }
        }
        // This child waits for the first non-null lastErrorEvent, and only that first one ends the
        // wait in show().
        launch {
            suspendAd.lastErrorEvent.first { exception -> exception != null }
            onLastError.invoke()
        }
    }

    override fun destroy() {
        // The scope is cancelled first so that running load and show jobs stop, and their finally
        // blocks destroy any ad being shown, before the repository and the cap are destroyed.
        scope.cancel()
        cachedAdRepository.destroy()
        adCap.destroy()
    }
}
