/*
 * Keeps one ad banner on screen and one loaded backup banner ready. A refresh loop shows the
 * backup, starts loading the next backup after a delay, and waits out the refresh interval on a
 * timer that uses the banner's visibility and the activity lifecycle. Each load first compares two
 * bids, then walks the waterfall; in bid-only mode it polls for bids instead. All jobs run on the
 * main dispatcher and share currentBanner and the single backup slot bannerState. A shown banner
 * that reports an error restarts the loop, and a backup that reports an error is replaced.
 */
package mobi.renreria.sdk.internal

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import mobi.renreria.sdk.internal.common.service.ActivityLifecycleService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.core.ad.AdCap
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.networkValueOf
import mobi.renreria.sdk.internal.core.ad.toNetwork
import mobi.renreria.sdk.internal.core.ad.source.bid.BidAdFactoryHolder
import mobi.renreria.sdk.internal.core.ad.source.bid.BidSource
import mobi.renreria.sdk.internal.core.ad.source.waterfall.WaterfallSource
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd
import mobi.renreria.sdk.internal.core.contextualsignaling.MutableContextualSignals
import mobi.renreria.sdk.internal.core.reporting.EventReporter
import mobi.renreria.sdk.internal.core.reporting.PlacementInfo
import mobi.renreria.sdk.publisher.RenreriaAd
import mobi.renreria.sdk.publisher.RenreriaAdError
import mobi.renreria.sdk.publisher.BannerListener
import mobi.renreria.sdk.publisher.decorate

internal class BannerImpl (
    private val activity: Activity,
    private val contextualSignals: MutableContextualSignals,
    private val waterfallAdSource: WaterfallSource<SuspendableAd>,
    bidding: Boolean,
    internal val renreriaBidAdSource: BidSource<SuspendableAd>,
    internal val externalBidAdSource: BidSource<SuspendableAd>,
    private val bannerVisibility: StateFlow<Boolean>,
    private val refreshSeconds: Int,
    private val bidTimeoutMillis: Long,
    private val connectionStatus: ConnectionStatusService,
    private val activityLifecycle: ActivityLifecycleService,
    private val abTestId: Long?,
    private val placementId: Int,
    private val adCap: AdCap,
    private val adEventReporter: EventReporter,
) : BannerController {

    private var listener: BannerListener? = null

    private val logTag = "RenreriaWaterfallBanner"

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * True when bidding is on or the waterfall still has entries; when false, no refresh loop is
     * started and setListener reports the failure.
     */
    private val hasAdSources = bidding || (!bidding && !waterfallAdSource.isExhausted())
    /**
     * With bidding on and an exhausted waterfall, loading only polls for bids.
     */
    private val bidOnly = bidding && waterfallAdSource.isExhausted()

    override fun destroy() {
        // The scope is cancelled first so no refresh, show or backup job can run while the banners
        // are destroyed.
        scope.cancel()
        adCap.destroy()
        releaseCurrentBanner()
        refreshTimer.destroy()
        clearBackupBanner()
        backupTimer.destroy()
    }

    override fun getListener(): BannerListener? = listener

    override fun setListener(listener: BannerListener?) {
        // The listener is kept, decorated, only when there are ad sources; otherwise null is
        // stored and the given listener gets a load failure at once.
        this.listener = if (hasAdSources) listener?.decorate() else null
        if (!hasAdSources && listener != null) listener.onAdLoadFailed(RenreriaAdError("No ad sources: bidding is disabled, waterfall ad units are absent"))
    }

    private fun onBannerHidden() {
        // Reports the hide only when a banner is showing, then destroys it.
        currentBanner?.let { listener?.onAdHidden(RenreriaAd(it.networkValueOf())) }
        releaseCurrentBanner()
    }

    private fun restartBannerRefresh() {
        // Cancelling the old loop first keeps a single refresh loop alive.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            ensureActive()
            var banner = awaitBackupBanner()
            while (true) {
                // Each pass hides and destroys the shown banner, shows the backup, schedules the
                // next backup load and waits a full interval before taking it.
                onBannerHidden()
                showNewBanner(banner)
                loadBackupBannerIfAbsent(backupDelayMillis)
                RenreriaLogger.info(logTag, "Banner refresh in $refreshSeconds sec")
                refreshTimer.await(refreshIntervalMillis)
                ensureActive()
                banner = awaitBackupBanner()
            }
        }
    }

    /**
     * The running refresh loop, replaced on each restart.
     */
    private var refreshJob: Job? = null

    /**
     * The banner on screen; owned here and destroyed when released.
     */
    private var currentBanner: SuspendableAd? = null
    /**
     * Watches the shown banner for clicks and errors.
     */
    private var showJob: Job? = null

    init { if (hasAdSources) restartBannerRefresh() }

    private val refreshTimer = BannerSuspendableTimer(activity, bannerVisibility, activityLifecycle)
    /**
     * Example: 30 seconds gives 30000 ms and a backup delay of 20000 ms; 8 seconds gives a backup
     * delay of 0, so the backup loads at once.
     */
    private val refreshIntervalMillis = refreshSeconds * 1000L
    // The backup banner starts loading 10 seconds before the next refresh
    private val backupDelayMillis = (refreshIntervalMillis - 10_000L).coerceAtLeast(0L)

    private suspend fun requestBid(): BidAdFactoryHolder<SuspendableAd>? = coroutineScope {
        // The Renreria bid is fetched concurrently while the external bid is fetched here; both
        // must finish before they are compared.
        val renreriaBidAdFactoryDeferred =
                async { renreriaBidAdSource.fetchBid() }
        val externalBid = externalBidAdSource.fetchBid()
        compareBid(renreriaBidAdFactoryDeferred.await(), externalBid)
    }

    internal fun compareBid(
        renreriaBid: BidAdFactoryHolder<SuspendableAd>?,
        externalBid: BidAdFactoryHolder<SuspendableAd>?,
    ): BidAdFactoryHolder<SuspendableAd>? {
        // Example: Renreria 5 and external 7 returns the external bid; external null with Renreria
        // 5 returns the Renreria bid.
        val renreriaBidPrice = renreriaBid?.price ?: 0L
        val externalBidPrice = externalBid?.price ?: 0L
        RenreriaLogger.info("==dev==", "compareBid banner. RenreriaBidPrice $renreriaBidPrice, ExternalBidPrice $externalBidPrice")
        // A missing bid counts as price 0, and a tie goes to the Renreria bid, even when that bid is
        // null.
        return if (renreriaBidPrice < externalBidPrice) externalBid else renreriaBid
    }

    private suspend fun tryLoadNewBannerFromWfOrBid(): SuspendableAd = coroutineScope {
        // The bid is requested once, so every waterfall pass compares against the same price.
        val bidItem = requestBid()
        waterfallAdSource.getPrimarySource()
        // Only waterfall failures are counted; a failed bid is just ignored after that.
        val maxWfFails = 10
        var wfFails = 0
        var loadedBanner: SuspendableAd? = null
        var ignoreBidItem = false
        // Loops until a banner loads or the coroutine is cancelled. Example: with a bid of 50 and
        // entries priced 80 then 40, the 80 entry is tried first; if it fails, the 40 entry is at
        // or below 50, so the bid is tried.
        while (loadedBanner == null) {
            ensureActive()
            val config = waterfallAdSource.getFallbackSource()
            // The bid is tried while its price is not below the waterfall entry's price
            loadedBanner = if (bidItem != null && !ignoreBidItem && config.price <= bidItem.price) {
                loadOrDestroyBanner(bidTimeoutMillis, bidItem.createBidAd)
                    .also { ignoreBidItem = it == null }
            } else {
                loadOrDestroyBanner(config.timeoutMillis, config.createWaterfallAd)
                    .also {
                        if (it == null) {
                            waterfallAdSource.nextSource()
                            wfFails++
                        }
                    }
            }
            // After ten waterfall failures the loop pauses one second and counts again from zero.
            if (loadedBanner == null && wfFails >= maxWfFails) {
                wfFails = 0
                RenreriaLogger.info(logTag, "delaying for: 1000ms as $maxWfFails ads have failed to load")
                delay(1000)
            }
        }
        loadedBanner
    }

    private suspend fun tryLoadNewBannerFromBidOnly(): SuspendableAd = coroutineScope {
        var loadedBanner: SuspendableAd? = null
        while (loadedBanner == null) {
            ensureActive()
            // A fresh bid is requested each round; a missing bid or a failed load waits 30 seconds
            // before retrying.
            val bidItem = requestBid()
            loadedBanner = bidItem
                ?.let {
                    loadOrDestroyBanner(bidTimeoutMillis, bidItem.createBidAd)
                }
            if (loadedBanner == null) delay(30_000)
        }
        loadedBanner
    }

    private suspend fun loadNewBanner() =
        if (bidOnly) tryLoadNewBannerFromBidOnly() else tryLoadNewBannerFromWfOrBid()

    private suspend fun loadOrDestroyBanner(
        timeoutMillis: Long,
        createBanner: () -> SuspendableAd?,
    ): SuspendableAd? {
        // A factory that throws or returns null gives null without a load attempt.
        val banner = runCatching {
            createBanner()
        }.getOrNull() ?: return null
        var loaded = false
        return try {
            // The waits for the activity resume and a connection come before withTimeout, so the
            // timeout covers only the load itself.
            activityLifecycle.awaitActivityResume(activity)
            connectionStatus.awaitConnection()
            if (
                withTimeout(timeoutMillis) {
                    banner.load()
                }
            ) {
                loaded = true
                banner
            } else {
                null
            }
        } catch (e: TimeoutCancellationException) {
            RenreriaLogger.info(logTag, "onLoadFailedTimeout() network: ${banner.networkValueOf()}, id: ${banner.adUnitId}")
            null
        } finally {
            // Unless the load succeeded, the banner is destroyed on every exit path, including
            // timeouts, exceptions and cancellation; ownership passes to the caller only on
            // success.
            if (!loaded) banner.destroy()
        }
    }

    private fun releaseCurrentBanner() {
        // The show job is cancelled first so an error from the outgoing banner cannot restart the
        // refresh loop.
        showJob?.cancel()
        currentBanner?.destroy()
        currentBanner = null
    }

    private fun showNewBanner(banner: SuspendableAd) {
        listener?.onAdShowSuccess(RenreriaAd(banner.networkValueOf()))
        adCap.incrementAdShowCount()
        currentBanner = banner
        showJob?.cancel()
        showJob = scope.launch {
            // Clicks on the banner on screen reach the listener until the banner is released.
            launch { banner.event.collect(BannerImplShowNewBannerClickFilter(BannerImplShowNewBannerClickCollector(this@BannerImpl, banner))) }
            // The first error from the shown banner restarts the loop, which replaces it with the
            // backup.
            banner.lastErrorEvent.first { it != null }
            restartBannerRefresh()
        }
    }

    private val backupTimer = BannerSuspendableTimer(activity, bannerVisibility, activityLifecycle)

    /**
     * Watches the stored backup for an error.
     */
    private var preserveJob: Job? = null
    /**
     * The running backup load, checked so that only one runs at a time.
     */
    private var backupJob: Job? = null
    /**
     * Single slot holding the loaded backup banner; null while empty.
     */
    private val bannerState = MutableStateFlow<SuspendableAd?>(null)

    private fun loadBackupBannerIfAbsent(delayLoadMillis: Long = 0L) {
        // Does nothing when a backup is already stored or still loading.
        if (bannerState.value != null || backupJob?.isActive == true) return
        backupJob = scope.launch {
            backupTimer.await(delayLoadMillis)
            // Waits until the cap state is null or non-zero before requesting an ad.
            adCap.observeState()
                .first { it == null || it != 0 }
            adEventReporter.adRequest(PlacementInfo(placementId, adUnitId = null, network = null), abTestId)
            // The response time includes every bid and waterfall attempt made by loadNewBanner.
            val start = System.currentTimeMillis()
            val banner = loadNewBanner()
            val elapsed = System.currentTimeMillis() - start
            adEventReporter.adResponse(elapsed, PlacementInfo(placementId, adUnitId = banner.adUnitId, network = banner.network.toNetwork()), abTestId)
            // Records whether a standard network, rather than a bid, supplied this banner.
            contextualSignals.setWaterfallWonPreviousAuction(banner.network is AdUnit.Network.StandardNetwork)
            preserveBackupBanner(banner)
        }
    }

    private fun preserveBackupBanner(banner: SuspendableAd) {
        bannerState.value = banner
        preserveJob?.cancel()
        // A backup banner that reports an error is dropped and replaced
        preserveJob = scope.launch {
            banner.lastErrorEvent.first { it != null }
            clearBackupBanner()
            loadBackupBannerIfAbsent()
        }
    }

    private fun clearBackupBanner() {
        preserveJob?.cancel()
        bannerState.value?.destroy()
        bannerState.value = null
    }

    private suspend fun awaitBackupBanner(): SuspendableAd {
        // Starts a load when needed, then suspends until the slot is filled.
        loadBackupBannerIfAbsent()
        return bannerState
            .filterNotNull()
            .first()
            .also {
                // The caller takes ownership: the error watcher is cancelled so a later error is
                // handled as a shown-banner error, and the slot is emptied so the next backup can
                // load.
                preserveJob?.cancel()
                bannerState.value = null
            }
    }

}
