/*
 * Wraps a cached ad repository as an interstitial that can be loaded, shown and destroyed,
 * reporting results to an InterstitialListener and an EventReporter. load waits up to two seconds
 * for the repository's enqueue state to turn true, then reports request and response events and
 * calls the listener. show takes the repository's current ad, displays it, forwards its lifecycle
 * events to the listener until it is hidden or errors, then destroys it. Both paths run in one
 * main-dispatcher scope and refuse to proceed while the ad cap reads zero. destroy cancels that
 * scope and releases the repository and cap, so nothing should be called afterwards.
 */
package mobi.renreria.sdk.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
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
import mobi.renreria.sdk.internal.core.ad.suspendable.InterstitialEvent
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.reporting.EventReporter
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo as Placement

internal class InterstitialImpl(
    adPlacementTypeContextualSignals: MutableContextualSignals,
    waterfallAdSource: WaterfallSource<SuspendableInterstitialAd>,
    isBiddingEnabled: Boolean,
    bidAdSource: BidSource<SuspendableInterstitialAd>,
    externalBidAdSource: BidSource<SuspendableInterstitialAd>,
    cacheSize: Int,
    minBidUpdateRateMillis: Long,
    maxBidUpdateRateMillis: Long,
    val abTestId: Long?,
    val placementId: Int,
    val adCap: AdCap,
    val adEventReporter: EventReporter,
    val listener: InterstitialListener,
) : RenreriaInterstitialAd {

    /**
     * Main dispatcher keeps listener callbacks on the main thread; destroy cancels this scope, so
     * coroutines launched in it afterwards do not run.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Created before cachedAdRepository because the repository's update-interval lambda reads it;
     * show raises its count after every display.
     */
    private val bidUpdateRate = BidUpdateRate(
        minBidUpdateRateMillis,
        maxBidUpdateRateMillis,
    )

    /**
     * The last lambda wraps each source ad in a CacheableInterstitialAd for the cache.
     */
    val cachedAdRepository = CachedAdRepository<SuspendableInterstitialAd, CacheableInterstitialAd>(
        waterfallAdSource,
        bidAdSource,
        externalBidAdSource,
        adPlacementTypeContextualSignals,
        isBiddingEnabled,
        cacheSize,
        30,
        adCap,
        5000L,
        { bidUpdateRate.calculateUpdateMillis() },
        { CacheableInterstitialAd(it) }
    )

    /**
     * Kept so a second load can be ignored while one is still running.
     */
    private var lastLoadJob: Job? = null

    /**
     * Kept so a second show can be rejected while an ad is still on screen.
     */
    private var lastShowJob: Job? = null

    override fun destroy() {
        scope.cancel()
        cachedAdRepository.destroy()
        adCap.destroy()
    }

    override fun isAdLoaded(): Boolean {
        return cachedAdRepository.getEnqueueState().value
    }

    override fun load() {
        // A repeated load during an active one returns silently, with no listener callback.
        if (lastLoadJob?.isActive == true) return
        lastLoadJob = scope.launch {
            // The cap is checked before adRequest, so a capped load reports no request event.
            if (adCap.observeState().value == 0) {
                listener.onAdLoadFailed(RenreriaAdError("Ad cap reached"))
                return@launch
            }
            // Stays null if the two-second wait times out.
            var loadTimeMillis: Long? = null
            adEventReporter.adRequest(Placement(placementId, null, null), abTestId)
            // Waits until the repository reports a loaded ad, measuring how long that took
            val hasAds = withTimeoutOrNull(2000) {
                // Timing starts inside the timeout, so an ad already enqueued gives a load time
                // near 0 ms.
                val begin = System.currentTimeMillis()
                cachedAdRepository.getEnqueueState().first { it }
                loadTimeMillis = System.currentTimeMillis() - begin
                true
            }
            // withTimeoutOrNull yields null on timeout, so an ad arriving only after 2000 ms leads
            // to onAdLoadFailed.
            if (hasAds == true) {
                // The bid may be null, in which case the response reports a null ad unit and
                // network.
                val currentBid = cachedAdRepository.getCurrentBid()
                adEventReporter.adResponse(
                    loadTimeMillis ?: 0L,
                    Placement(
                        id = placementId,
                        adUnitId = currentBid?.adUnitId,
                        network = currentBid
                            ?.network
                            ?.toNetwork(),
                    ),
                    abTestId
                )
                listener.onAdLoadSuccess(RenreriaAd(currentBid.networkValueOf()))
            } else {
                listener.onAdLoadFailed(RenreriaAdError("No ads loaded yet"))
            }
        }
    }

    override fun show() {
        // Unlike load, an overlapping show is reported to the listener as a failure.
        if (lastShowJob?.isActive == true) {
            listener.onAdShowFailed(RenreriaAdError("Ad is already displaying"))
            return
        }
        lastShowJob = scope.launch {
            if (adCap.observeState().value == 0) {
                listener.onAdShowFailed(RenreriaAdError("Ad cap reached"))
                return@launch
            }
            val ad = cachedAdRepository.getCurrentAd()
            if (ad == null) {
                listener.onAdShowFailed(RenreriaAdError("No ads loaded yet"))
                return@launch
            }
            // finally destroys the ad even when display throws or the scope is cancelled by
            // destroy.
            try {
                show(ad)
            } finally {
                ad.destroy()
            }
        }
    }

    private suspend fun show(ad: SuspendableInterstitialAd) {
        coroutineScope {
            // Lets the code below skip onAdHidden when the tracker already sent it, so a hide is
            // not reported twice.
            var isHideEventSent = false
            val hideOrErrorEvent = MutableStateFlow(false)

            // The tracker starts before ad.show() and ends the display through one of its two
            // callbacks.
            val adLifecycleJob = trackAdLifecycle(
                scope = this,
                ad = ad,
                onHide = {
                    isHideEventSent = true
                    hideOrErrorEvent.value = true
                },
                onLastError = { hideOrErrorEvent.value = true },
            )

            ad.show()

            // Counted once per show call, whether or not a Shown event follows.
            bidUpdateRate.incrementUpdateCount()

            // Suspends until the ad is hidden or reports an error
            hideOrErrorEvent.first { it == true }

            // The collectors would otherwise keep running, and coroutineScope would never return.
            adLifecycleJob.cancel()

            // An error-ended display still gives the listener onAdHidden.
            if (isHideEventSent.not())
                listener.onAdHidden(
                    RenreriaAd(
                        ad.networkValueOf(),
                    )
                )
        }
    }

    /**
     * Returns a parent job with two children: one forwards ad events, the other waits for the
     * first error.
     */
    private fun trackAdLifecycle(
        scope: CoroutineScope,
        ad: SuspendableInterstitialAd,
        onHide: () -> Unit,
        onLastError: () -> Unit,
    ) = scope.launch {
        launch {
            val network = ad.networkValueOf()
            ad.event.collect {
                val ad = RenreriaAd(networkName = network)
                when (it) {
                    InterstitialEvent.InterstitialShown -> {
                        // The cap count rises only on an actual Shown event, not when show is
                        // merely called.
                        adCap.incrementAdShowCount()
                        listener.onAdShowSuccess(ad)
                    }

                    is InterstitialEvent.InterstitialClick -> listener.onAdClicked(ad)
                    InterstitialEvent.InterstitialHidden -> {
                        listener.onAdHidden(ad)
                        onHide()
                    }

                    else -> {}
                }
            }
        }
        launch {
            // The first non-null error ends the display, even if no hide event ever arrives.
            ad.lastErrorEvent.first { it != null }
            onLastError()
        }
    }
}
