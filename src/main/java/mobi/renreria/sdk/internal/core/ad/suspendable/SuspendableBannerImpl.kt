/*
 * Turns a network banner's callbacks into coroutine events and its load into a suspending call.
 * The listener given to createBanner emits a BannerEvent for each callback on a main-thread scope
 * and also stores errors in a state flow. load collects that stream and reports which of load or
 * error comes first.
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
import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.core.ad.AdUnit

internal class SuspendableBannerImpl(
    override val network: AdUnit.Network,
    override val adUnitId: String,
    createBanner: (BannerListener) -> Banner,
) : SuspendableAd {
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<BannerEvent>()
    override val event: SharedFlow<BannerEvent> = events

    private val errors = MutableStateFlow<RenreriaAdError?>(null)
    override val lastErrorEvent: StateFlow<RenreriaAdError?> = errors

    private val banner = createBanner(object : BannerListener {
        override fun onClick() {
            scope.launch { events.emit(BannerEvent.BannerClick) }
        }

        override fun onError(error: RenreriaAdError) {
            scope.launch {
                events.emit(BannerEvent.BannerError(error))
                // Set only after emit returns, so collectors of event get the error before
                // lastErrorEvent changes.
                errors.value = error
            }
        }

        override fun onImpression() {
            scope.launch { events.emit(BannerEvent.BannerImpression) }
        }

        override fun onLoad() {
            scope.launch { events.emit(BannerEvent.BannerLoaded) }
        }

        override fun onShow() {
            scope.launch { events.emit(BannerEvent.BannerShown) }
        }
    })

    override fun destroy() {
        // Cancelling the scope drops pending emits, and a load still waiting for its result throws
        // CancellationException.
        scope.cancel()
        banner.destroy()
    }

    // Waits for the first load or error event after starting the load.
    override suspend fun load(): Boolean {
        // The collector is started before banner.load() because events emitted with no collector
        // are lost. The result is true on BannerLoaded and false on BannerError.
        val evtJob =
            scope.async { event.first { it is BannerEvent.BannerLoaded || it is BannerEvent.BannerError } }
        banner.load()
        return evtJob.await() is BannerEvent.BannerLoaded
    }
}
