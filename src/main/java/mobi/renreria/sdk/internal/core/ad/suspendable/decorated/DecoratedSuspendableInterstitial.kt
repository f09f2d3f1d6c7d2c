/*
 * Wraps a SuspendableInterstitialAd so its events also reach optional caller callbacks, while
 * every call and property passes straight through to the wrapped ad. A collector started at
 * construction on the main dispatcher maps each event to its callback. load and destroy fire their
 * own hooks before delegating, and destroy ends the collector.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable.decorated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.ClickType
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.suspendable.InterstitialEvent
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableInterstitialAd

internal class DecoratedSuspendableInterstitial(
    onLoad: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onImpression: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    onClick: ((ClickType) -> Unit)? = null,
    onError: ((RenreriaAdError) -> Unit)? = null,
    private val onDestroy: (() -> Unit)? = null,
    private val onLoadStart: (() -> Unit)? = null,
    private val interstitial: SuspendableInterstitialAd,
) : SuspendableInterstitialAd {
    /**
     * This scope belongs to this wrapper alone and is never recreated, so once destroy cancels it
     * the event callbacks stay silent for good.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Forwards the wrapped ad's events to the given callbacks.
        scope.launch {
            // Because event is the wrapped ad's SharedFlow, events emitted before this coroutine
            // subscribes reach the callbacks only if that flow replays them.
            event.collect { event ->
                when (event) {
                    InterstitialEvent.InterstitialLoaded -> onLoad?.invoke()
                    InterstitialEvent.InterstitialShown -> onShow?.invoke()
                    InterstitialEvent.InterstitialImpression -> onImpression?.invoke()
                    InterstitialEvent.InterstitialSkipped -> onSkip?.invoke()
                    InterstitialEvent.InterstitialCompleted -> onComplete?.invoke()
                    InterstitialEvent.InterstitialHidden -> onHide?.invoke()
                    is InterstitialEvent.InterstitialClick -> onClick?.invoke(event.clickType)
                    is InterstitialEvent.InterstitialError -> onError?.invoke(event.error)
                }
            }
        }
    }

    override fun destroy() {
        // onDestroy runs while the collector is still alive, and cancelling the scope before
        // destroying the wrapped ad keeps its teardown events from reaching the callbacks.
        onDestroy?.invoke()
        scope.cancel()
        interstitial.destroy()
    }

    override suspend fun load(): Boolean {
        // This fires when loading begins, even if load then returns false; success is reported
        // separately through onLoad when InterstitialLoaded arrives.
        onLoadStart?.invoke()
        return interstitial.load()
    }

    override val adUnitId: String
        get() = interstitial.adUnitId

    override val event: SharedFlow<InterstitialEvent>
        get() = interstitial.event

    override val lastErrorEvent: StateFlow<RenreriaAdError?>
        get() = interstitial.lastErrorEvent

    override val network: AdUnit.Network
        get() = interstitial.network

    override fun isAdLoadOperationAvailable(): Boolean {
        return interstitial.isAdLoadOperationAvailable()
    }

    override fun show() {
        interstitial.show()
    }
}
