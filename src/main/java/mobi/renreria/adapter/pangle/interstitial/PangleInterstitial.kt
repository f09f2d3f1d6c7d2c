/*
 * Wraps one full-screen video ad slot as an Interstitial. load asks TTAdNative for the ad, and the
 * SDK hands it back through onFullScreenVideoAdLoad. onLoad is reported only once the video is
 * cached. After that, the SDK's interaction callbacks are turned into InterstitialListener events.
 * destroy detaches both the listener and the ad.
 */
package mobi.renreria.adapter.pangle.interstitial

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

class PangleInterstitial(
    private val activity: Activity,
    private val codeId: String,
    listener: InterstitialListener,
) : Interstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    TTAdNative.FullScreenVideoAdListener,
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    private var _listener: InterstitialListener? = listener
    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var ad: TTFullScreenVideoAd? = null

    override fun load() {
        adNative.loadFullScreenVideoAd(
            AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).build(),
            this
        )
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        this.ad = ad
        // The ad is stored here, but the loaded signal waits for onFullScreenVideoCached.
        ad?.setFullScreenVideoAdInteractionListener(this)
    }

    override fun onFullScreenVideoCached() {
        _listener?.onLoad()
    }

    override fun show() {
        // Does nothing if no ad has arrived yet or after destroy has cleared it.
        ad?.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
        // Once _listener is null, every later SDK callback is dropped by the null-safe calls.
        _listener = null
        ad?.setFullScreenVideoAdInteractionListener(null)
        ad = null
    }

    override fun onError(code: Int, message: String?) {
        _listener?.onError()
    }

    override fun onAdShow() {
        _listener?.onShow()
        // One SDK show callback produces both onShow and onImpression, in that order.
        _listener?.onImpression()
    }

    override fun onAdVideoBarClick() {
        _listener?.onClick()
    }

    override fun onAdClose() {
        _listener?.onHide()
    }

    override fun onVideoComplete() {
        _listener?.onComplete()
    }

    override fun onSkippedVideo() {
        _listener?.onSkip()
    }
}
