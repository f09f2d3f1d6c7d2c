/*
 * Keeps a bounded, sorted cache of loaded interstitial ads and hands them out head first. Bid and
 * waterfall enqueues each create an ad, wait for the app to be resumed and a connection to exist,
 * load the ad under a timeout, and add it only if loading succeeds. Every cached ad gets a watcher
 * job that removes and destroys it when its lifetime ends or it reports an error. The allowed size
 * shrinks to one while the connection is metered, and all list access goes through the instance
 * lock.
 */
package mobi.renreria.sdk.internal.core.ad.baseinterstitial

import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import mobi.renreria.sdk.internal.common.Destroyable
import mobi.renreria.sdk.internal.common.service.AppLifecycleService
import mobi.renreria.sdk.internal.common.service.ConnectionStatusService
import mobi.renreria.sdk.internal.core.ad.AdUnit

internal class CachedAdQueue<T : BaseInterstitialAd>(
    private val maxCapacity: Int,
    private val cachedAdLifetimeMinutes: Int,
    private val connectionStatusService: ConnectionStatusService,
    private val appLifecycleService: AppLifecycleService
) : Destroyable {
    /**
     * Cancelling this scope in destroy stops every watcher and any enqueue still loading, and
     * loadOrDestroyAd then destroys that unfinished ad.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val queueItems = mutableListOf<PrioritizedAd<T>>()
    /**
     * Maps each cached item to the parent job of its expiry and error watchers, so one cancel
     * stops both.
     */
    private val itemJobs = mutableMapOf<PrioritizedAd<T>, Job>()
    /**
     * Starts at 0 because the list is empty, and gets a real value only when the first connection
     * event calls setIsMetered, so waterfall enqueues wait until then.
     */
    private val remainingCapacity = MutableStateFlow(queueItems.size)
    /**
     * Re-reads the list size only when remainingCapacity emits a changed value.
     */
    private val hasCachedAds = remainingCapacity
        .map { queueItems.size != 0 }
        .stateIn(coroutineScope, SharingStarted.Eagerly, false)
    private var isMetered = false
    private val enqueueInProgress = MutableStateFlow(false)
    private val pendingEnqueues = MutableStateFlow(0)

    init {
        coroutineScope.launch {
            // A null connection info counts as metered, which caps the cache at one ad.
            connectionStatusService.currentConnectionInfoEvent
                .collect { connectionInfo ->
                    setIsMetered(connectionInfo == null || connectionInfo.isMetered)
                }
        }
    }

    val cachedAdsFlow: StateFlow<Boolean> get() = hasCachedAds

    @Synchronized
    override fun destroy() {
        coroutineScope.cancel()
        itemJobs.clear()
        queueItems.forEach { it.ad.destroy() }
        queueItems.clear()
    }

    @Synchronized
    fun takeNextAd(): T? {
        // The removed ad is not destroyed because it goes to the caller, and cancelling its
        // watcher stops expiry from destroying it later.
        return if (queueItems.isEmpty()) null
        else queueItems.removeAt(0).also { queueItem ->
            cancelItemJob(queueItem)
            updateRemainingCapacity()
        }.ad
    }

    @Synchronized
    fun peekNextAd(): AdUnit? = queueItems.firstOrNull()?.ad

    @Synchronized
    private fun updateRemainingCapacity() {
        // On a metered connection only a single ad is kept cached
        remainingCapacity.value = max(0, (if (isMetered) 1 else maxCapacity) - queueItems.size)
    }

    @Synchronized
    private fun removeItem(queueItem: PrioritizedAd<T>?) {
        if (queueItem == null) {
            return
        }
        // This often runs inside the item's own watcher, but cancellation is cooperative, so the
        // steps after it still run while the sibling watcher stops.
        cancelItemJob(queueItem)
        queueItems.remove(queueItem)
        queueItem.ad.destroy()
        updateRemainingCapacity()
    }

    @Synchronized
    private fun cancelItemJob(queueItem: PrioritizedAd<T>) {
        itemJobs[queueItem]?.cancel()
        itemJobs.remove(queueItem)
    }

    @Synchronized
    private fun setIsMetered(isMetered: Boolean) {
        this.isMetered = isMetered
        updateRemainingCapacity()
    }

    suspend fun enqueueBidAd(
        price: Long,
        loadTimeoutMillis: Long,
        createBidAd: () -> T
    ): Boolean {
        // Claims the flag in one step, retrying because another waiting caller may claim it right
        // after it turns false, so bid enqueues run one at a time.
        while (!enqueueInProgress.compareAndSet(false, true)) {
            enqueueInProgress.first { !it }
        }
        // Runs in the queue's scope so destroy cancels it, and await then throws instead of
        // returning.
        val enqueueResult = coroutineScope.async {
            val primaryItem = synchronized(this@CachedAdQueue) { queueItems.firstOrNull { it.primary } }
            // A cached bid priced 500 rejects a new bid at 400, since only one primary ad is kept.
            if (primaryItem != null && primaryItem.priceMicroDollars > price) {
                return@async false
            }
            val remainingCapacity = remainingCapacity.value
            val lastItem = synchronized(this@CachedAdQueue) { queueItems.lastOrNull() }
            // When full, a new price must be at least the last item's: with the last at 300, a bid
            // at 200 is rejected and one at 350 replaces it.
            if (lastItem != null && lastItem.priceMicroDollars > price && remainingCapacity == 0) {
                return@async false
            }
            // The item to replace is picked before loading but removed only after the new ad
            // loads, so a failed load leaves the cache unchanged.
            val itemToRemoveFromQueue = primaryItem ?: if (remainingCapacity == 0) lastItem else null
            // An exception thrown by the factory makes the enqueue return false.
            val ad = runCatching(createBidAd).getOrNull() ?: return@async false

            if (!loadOrDestroyAd(ad, loadTimeoutMillis)) {
                return@async false
            }
            removeItem(itemToRemoveFromQueue)
            addQueueItem(PrioritizedAd(ad, primary = true, priceMicroDollars = price, priority = 0))
            true
        }
        try {
            return enqueueResult.await()
        } finally {
            // The flag is released in finally, so a failed or cancelled enqueue still lets the
            // next caller in.
            enqueueInProgress.value = false
        }
    }

    suspend fun enqueueWaterfallAd(
        price: Long,
        priority: Int,
        loadTimeoutMillis: Long,
        createWaterfallAd: () -> T
    ): Boolean {
        // Waits until free slots exceed in-flight loads, and counts this load as in flight in the
        // same step. For example, with capacity 2 and 2 pending loads, a third caller blocks.
        var pending = pendingEnqueues.value
        while (pending >= remainingCapacity.value || !pendingEnqueues.compareAndSet(pending, pending + 1)) {
            // Another caller can take the freed slot first, so the loop re-reads pending and
            // checks again.
            combine(pendingEnqueues, remainingCapacity, ::Pair).first { it.second - it.first > 0 }
            pending = pendingEnqueues.value
        }
        val enqueueResult = coroutineScope.async {
            val ad = runCatching(createWaterfallAd).getOrNull() ?: return@async false
            if (!loadOrDestroyAd(ad, loadTimeoutMillis)) {
                return@async false
            }
            addQueueItem(
                PrioritizedAd(
                    ad,
                    primary = false,
                    priceMicroDollars = price,
                    priority = priority
                )
            )
            true
        }
        try {
            return enqueueResult.await()
        } finally {
            // Gives back this call's reserved slot whether the load succeeded, failed or was
            // cancelled.
            pendingEnqueues.update { it - 1 }
        }
    }

    suspend fun loadOrDestroyAd(ad: BaseInterstitialAd, loadTimeoutMillis: Long): Boolean {
        var isLoaded = false
        try {
            appLifecycleService.awaitAppResume()
            connectionStatusService.awaitConnection()
            if (ad.isAdLoadOperationAvailable()) {
                // A timeout gives null, which counts as a failed load.
                return (withTimeoutOrNull(loadTimeoutMillis) { ad.load() } ?: false).also { isLoaded = it }
            } else {
                return isLoaded
            }
        } finally {
            // Every path without a successful load destroys the ad, including exceptions and
            // cancellation, so callers never destroy it themselves.
            if (!isLoaded) {
                ad.destroy()
            }
        }
    }

    @Synchronized
    private fun addQueueItem(item: PrioritizedAd<T>) {
        queueItems += item
        // The order comes from PrioritizedAd's comparison, and takeNextAd and peekNextAd use the
        // head.
        queueItems.sort()
        itemJobs[item] = coroutineScope.launch {
            launch {
                // For example, 30 minutes gives 30 * 1000 * 60 = 1,800,000 ms.
                delay(cachedAdLifetimeMinutes * 1000 * 60L)
                removeItem(item)
            }
            launch {
                // The first non-null error removes and destroys the ad.
                item.ad.lastErrorEvent.first { it != null }
                removeItem(item)
            }
        }
        updateRemainingCapacity()
    }
}
