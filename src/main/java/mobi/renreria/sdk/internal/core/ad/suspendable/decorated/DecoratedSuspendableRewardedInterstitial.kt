/*
 * Wraps a SuspendableFullscreenAd for rewarded interstitials, forwarding every call and property
 * to it while routing its events to optional callbacks. Construction starts a main-dispatcher
 * collector over the wrapped ad's event flow. load and destroy fire their own hooks before
 * delegating, and destroy cancels the collector before tearing down the wrapped ad.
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
import mobi.renreria.sdk.internal.core.ad.suspendable.RewardedInterstitialEvent
import mobi.renreria.sdk.internal.core.ad.suspendable.SuspendableFullscreenAd

internal class DecoratedSuspendableRewardedInterstitial(
    onLoad: (() -> Unit)? = null,
    onShow: (() -> Unit)? = null,
    onImpression: (() -> Unit)? = null,
    onReward: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    onClick: ((ClickType) -> Unit)? = null,
    onError: ((RenreriaAdError) -> Unit)? = null,
    private val onDestroy: (() -> Unit)? = null,
    private val onLoadStart: (() -> Unit)? = null,
    private val rewardedInterstitial: SuspendableFullscreenAd,
) : SuspendableFullscreenAd {
    /**
     * destroy is the only place this scope is cancelled, and it is never restarted, so a destroyed
     * wrapper cannot resume forwarding.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * onLoad through onError are captured only by this lambda, so they stay plain parameters,
     * while onDestroy and onLoadStart are used outside init and become stored fields.
     */
    init {
        // Forwards the wrapped ad's events to the given callbacks.
        scope.launch {
            event.collect { event ->
                when (event) {
                    // Singleton events are matched by equality and click and error events by type;
                    // any other RewardedInterstitialEvent falls to the empty else and is dropped.
                    RewardedInterstitialEvent.RewardedLoaded -> onLoad?.invoke()
                    RewardedInterstitialEvent.RewardedShown -> onShow?.invoke()
                    RewardedInterstitialEvent.RewardedImpression -> onImpression?.invoke()
                    RewardedInterstitialEvent.RewardedReward -> onReward?.invoke()
                    RewardedInterstitialEvent.RewardedHidden -> onHide?.invoke()
                    is RewardedInterstitialEvent.RewardedClick -> onClick?.invoke(event.clickType)
                    is RewardedInterstitialEvent.RewardedError -> onError?.invoke(event.error)
                    else -> {}
                }
            }
        }
    }

    override fun destroy() {
        // The hook fires before the scope is cancelled, so onDestroy runs while forwarding is
        // still active.
        onDestroy?.invoke()
        scope.cancel()
        rewardedInterstitial.destroy()
    }

    override suspend fun load(): Boolean {
        // This runs before delegating, so it fires even when the wrapped load returns false; a
        // successful load is also signalled when RewardedLoaded reaches onLoad.
        onLoadStart?.invoke()
        return rewardedInterstitial.load()
    }

    override val adUnitId: String
        get() = rewardedInterstitial.adUnitId

    override val event: SharedFlow<RewardedInterstitialEvent>
        get() = rewardedInterstitial.event

    override val lastErrorEvent: StateFlow<RenreriaAdError?>
        get() = rewardedInterstitial.lastErrorEvent

    override val network: AdUnit.Network
        get() = rewardedInterstitial.network

    override fun isAdLoadOperationAvailable(): Boolean {
        return rewardedInterstitial.isAdLoadOperationAvailable()
    }

    override fun show() {
        rewardedInterstitial.show()
    }
}
