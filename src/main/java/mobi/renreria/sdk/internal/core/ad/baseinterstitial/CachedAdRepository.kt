/*
 * Keeps a queue of interstitial ads filled from two kinds of sources: bids and a waterfall of
 * fallback sources. On creation it starts background coroutines: when bidding is enabled it
 * fetches a bid at once and then again after each delay from bidUpdateRateCalculator, and while
 * the waterfall is not exhausted it keeps trying to enqueue waterfall items. Both paths first wait
 * until the ad cap state allows loading, then hand CachedAdQueue a lambda that builds the ad and
 * wraps it with cacheableAdFactory. Callers read from the queue through the getters, and destroy
 * stops the loops before tearing the queue down.
 */
package mobi.renreria.sdk.internal.core.ad.baseinterstitial

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.common.AppServiceLocator
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.common.service.AppLifecycleService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.source.bid.BidAdFactoryHolder
import mobi.renreria.sdk.internal.core.ad.source.bid.BidSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.WaterfallSource
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals

internal class CachedAdRepository<T : Destroyable, C : BaseInterstitialAd>(
    private val waterfallAdSource: WaterfallSource<T>,
    private val renreriaBidAdSource: BidSource<T>,
    private val externalBidAdSource: BidSource<T>,
    private val contextualSignals: MutableContextualSignals,
    isBiddingEnabled: Boolean,
    maxCapacity: Int,
    lifetimeMinutes: Int,
    private val adCap: AdCap,
    private val bidRefreshMillis: Long,
    private val bidUpdateRateCalculator: suspend () -> Long,
    private val cacheableAdFactory: (T) -> C,
    connectionStatusService: ConnectionStatusService = AppServiceLocator.connectionStatusService,
    appLifecycleService: AppLifecycleService = AppServiceLocator.appLifecycleService
) : Destroyable {
    /**
     * Owns every loading loop; it is cancelled only by destroy.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val adQueue =
        CachedAdQueue<C>(maxCapacity, lifetimeMinutes, connectionStatusService, appLifecycleService)

    private val enqueueState = adQueue.cachedAdsFlow

    init {
        coroutineScope.launch {

            // The first bid is awaited inline, so the waterfall loop below starts only after that
            // bid attempt, including its wait on the ad cap, has finished.
            if (isBiddingEnabled) {
                enqueueBid()

                launch {
                    while (true) {
                        // The delay is recomputed on every pass, so the refresh rate can change
                        // while running.
                        val delayMillis = bidUpdateRateCalculator()
                        delay(delayMillis)
                        enqueueBid()
                    }
                }
            }

            // Exhaustion is checked only once here; the loop below never checks it again.
            if (!waterfallAdSource.isExhausted()) {
                // Failures are counted in total, not in a row: successes do not reset the count,
                // so 10 failures spread over many successes still cause a pause.
                var enqueueFails = 0
                launch {
                    while (true) {
                        // Checks for cancellation on each pass, even when the call below returns
                        // without suspending.
                        ensureActive();
                        val enqueueResult = enqueueWaterfallItem()
                        if (!enqueueResult) {
                            enqueueFails++
                        }
                        // Pause the while loop if the attempt to enqueue fails 10 times
                        if (enqueueFails >= 10) {
                            enqueueFails = 0
                            delay(1000)
                        }
                    }
                }
            }
        }
    }

    fun getEnqueueState(): StateFlow<Boolean> {
        return enqueueState
    }

    /**
     * Looks at the next queued ad without removing it.
     */
    fun getCurrentBid(): AdUnit? {
        return adQueue.peekNextAd()
    }

    /**
     * Removes the next ad from the queue and returns it.
     */
    fun getCurrentAd(): C? {
        return adQueue.takeNextAd()
    }

    override fun destroy() {
        // Cancelling first stops the loops before they can enqueue into a destroyed queue.
        coroutineScope.cancel()
        adQueue.destroy()
    }

    private suspend fun enqueueWaterfallItem(): Boolean {
        // Suspends while the cap state is exactly 0; a null or any other value lets loading go
        // ahead.
        adCap.observeState().first { it == null || it != 0 }
        val source = waterfallAdSource.getFallbackSource()
        val enqueueResult = adQueue.enqueueWaterfallAd(
            source.price,
            source.priority,
            source.timeoutMillis
        ) {
            cacheableAdFactory(source.createWaterfallAd.invoke())
        }
        // On success the waterfall goes back to its primary source; on failure it moves on to the
        // next source.
        if (enqueueResult) {
            waterfallAdSource.getPrimarySource()
        } else {
            waterfallAdSource.nextSource()
        }
        return enqueueResult
    }

    private suspend fun enqueueBid() {
        adCap.observeState().first { it == null || it != 0 }
        // Runs both fetches at the same time and waits for both; if one fails, the other is
        // cancelled.
        coroutineScope {
            val renreriaBidRequest = async {
                renreriaBidAdSource.fetchBid()
            }

            val externalBidRequest = async {
                externalBidAdSource.fetchBid()
            }

            val renreriaBid = renreriaBidRequest.await()
            val externalBid = externalBidRequest.await()

            val higherBid = selectHigherBid(renreriaBid, externalBid)

            // With no bid, nothing is enqueued and the contextual signal keeps its earlier value.
            if (higherBid == null) {
                return@coroutineScope
            }

            val enqueueResult =
                adQueue.enqueueBidAd(
                    higherBid.price,
                    bidRefreshMillis
                ) {
                    cacheableAdFactory(higherBid.createBidAd.invoke())
                }
            // A rejected bid is recorded as the waterfall winning the previous auction.
            contextualSignals.setWaterfallWonPreviousAuction(!enqueueResult)
        }
    }

    private fun selectHigherBid(
        renreriaBid: BidAdFactoryHolder<T>?,
        externalBid: BidAdFactoryHolder<T>?
    ): BidAdFactoryHolder<T>? {
        RenreriaLogger.info(
            "==devtag==",
            "compareBid CachedAdRepository. RenreriaBidPrice ${renreriaBid?.price ?: 0}, ExternalBidPrice ${externalBid?.price ?: 0}"
        )
        // A missing bid counts as 0 and a tie keeps the renreria bid, so the external bid wins only
        // when its value is strictly higher. Both null gives null.
        return if ((renreriaBid?.price ?: 0L) < (externalBid?.price ?: 0L)) {
            externalBid
        } else {
            renreriaBid
        }
    }
}
