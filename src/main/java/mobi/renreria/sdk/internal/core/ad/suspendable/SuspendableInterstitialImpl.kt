/*
 * Wraps an adapter Interstitial that a factory builds from this class's listener. Each callback
 * launches a main-thread coroutine that emits the matching event, and errors are also kept in
 * lastErrorEvent. load turns the event stream back into a single Boolean, and destroy tears down
 * the scope before the adapter.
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
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.core.ad.AdUnit

/**
 * Turns the adapter's listener callbacks into InterstitialEvent values, as SuspendableBannerImpl
 * does for banners.
 */
internal class SuspendableInterstitialImpl(
    override val network: AdUnit.Network,
    override val adUnitId: String,
    createInterstitial: (InterstitialListener) -> Interstitial,
) : SuspendableInterstitialAd {
    /**
     * Main dispatcher, so emits and the load collector run on the main thread in the order they
     * were dispatched.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * No replay or buffer: an event emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<InterstitialEvent>()
    override val event: SharedFlow<InterstitialEvent> = events

    /**
     * Keeps only the newest error and is never cleared.
     */
    private val errors = MutableStateFlow<RenreriaAdError?>(null)
    override val lastErrorEvent: StateFlow<RenreriaAdError?> = errors

    /**
     * Declared after scope, events and errors, so a callback fired while the factory runs finds
     * them already initialized.
     */
    private val interstitial = createInterstitial(object : InterstitialListener {
        override fun onLoad() {
            scope.launch { events.emit(InterstitialEvent.InterstitialLoaded) }
        }

        override fun onShow() {
            scope.launch { events.emit(InterstitialEvent.InterstitialShown) }
        }

        override fun onClick(clickType: ClickType) {
            scope.launch { events.emit(InterstitialEvent.InterstitialClick(clickType)) }
        }

        override fun onSkip() {
            scope.launch { events.emit(InterstitialEvent.InterstitialSkipped) }
        }

        override fun onHide() {
            scope.launch { events.emit(InterstitialEvent.InterstitialHidden) }
        }

        override fun onImpression() {
            scope.launch { events.emit(InterstitialEvent.InterstitialImpression) }
        }

        override fun onComplete() {
            scope.launch { events.emit(InterstitialEvent.InterstitialCompleted) }
        }

        override fun onError(error: RenreriaAdError) {
            scope.launch {
                events.emit(InterstitialEvent.InterstitialError(error))
                // Stored only after the emit, so if the scope is cancelled while emit waits on a
                // collector, the error is never recorded.
                errors.value = error
            }
        }
    })

    override fun isAdLoadOperationAvailable(): Boolean = interstitial.isAdLoadOperationAvailable()

    /**
     * Also makes later load calls fail: async in a cancelled scope never runs its body, so await
     * throws CancellationException.
     */
    override fun destroy() {
        // Cancelling first drops pending emits and stops further listener launches.
        scope.cancel()
        interstitial.destroy()
    }

    // Waits for the first load or error event after starting the load.
    override suspend fun load(): Boolean {
        // The collector is queued on Main before load() starts, ahead of listener emits.
        val evtJob = scope.async {
            // Clicks and other events are skipped, and whichever of loaded or error arrives first
            // decides; onError before onLoad gives false.
            event.first { it is InterstitialEvent.InterstitialLoaded || it is InterstitialEvent.InterstitialError }
        }
        interstitial.load()
        return evtJob.await() is InterstitialEvent.InterstitialLoaded
    }

    override fun show() {
        // Non-suspending pass-through; the outcome arrives later as Shown, Hidden or Error events.
        interstitial.show()
    }
}
