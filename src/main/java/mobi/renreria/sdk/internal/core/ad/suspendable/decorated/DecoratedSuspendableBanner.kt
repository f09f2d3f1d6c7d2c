/*
 * Wraps another SuspendableAd banner and delegates load, destroy and every property to it while
 * adding hooks. A coroutine started in init on the main dispatcher collects the wrapped banner's
 * event flow and routes each BannerEvent to its optional callback. onLoadStart fires before each
 * load, and onDestroy fires before teardown.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable.decorated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.core.ad.AdUnit
import mobi.renreria.sdk.internal.core.ad.suspendable.BannerEvent
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableAd

class DecoratedSuspendableBanner(
    onLoad: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onImpression: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onError: ((RenreriaAdError) -> Unit)? = null,
    private val onDestroy: (() -> Unit)? = null,
    private val onLoadStart: (() -> Unit)? = null,
    private val banner: SuspendableAd
) : SuspendableAd {

    /**
     * Declared before the init block so it is already set when the collector is launched; it is
     * cancelled in destroy.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // Forwards the wrapped banner's events to the optional callbacks
    init {
        scope.launch {
            event.collect {
                when (it) {
                    BannerEvent.BannerLoaded -> onLoad?.invoke()
                    BannerEvent.BannerShown -> onShow?.invoke()
                    BannerEvent.BannerImpression -> onImpression?.invoke()
                    BannerEvent.BannerClick -> onClick?.invoke()
                    is BannerEvent.BannerError -> onError?.invoke(it.error)
                }
            }
        }
    }

    /**
     * Runs onDestroy first, then cancels the scope so events stop reaching the callbacks before
     * the wrapped banner is destroyed.
     */
    override fun destroy() {
        onDestroy?.invoke()
        scope.cancel()
        banner.destroy()
    }

    override suspend fun load(): Boolean {
        onLoadStart?.invoke()
        return banner.load()
    }

    override val adUnitId: String get() = banner.adUnitId

    /**
     * Exposes the wrapped banner's flow directly, so other collectors see the same events the
     * callbacks receive.
     */
    override val event: SharedFlow<BannerEvent> get() = banner.event

    override val lastErrorEvent: StateFlow<RenreriaAdError?> get() = banner.lastErrorEvent

    override val network: AdUnit.Network get() = banner.network
}
