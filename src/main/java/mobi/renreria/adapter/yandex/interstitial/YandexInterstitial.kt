/*
 * Wraps one Yandex InterstitialAd behind the SDK's Interstitial interface. Load, show and destroy
 * pass straight to the ad, and Yandex events become calls on the SDK listener. The ad is created,
 * given its block id and wired to this object as its event listener at construction, so callbacks
 * reach this object from the first load. Load readiness comes from AlwaysReadyToLoadAd.
 */
package mobi.renreria.adapter.yandex.interstitial

import android.app.Activity

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.InterstitialAd
import com.yandex.mobile.ads.InterstitialEventListener

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class YandexInterstitial(
    activity: Activity,
    blockId: String,
    private val listener: InterstitialListener
) : Interstitial, InterstitialEventListener, AdLoadOperationAvailability by AlwaysReadyToLoadAd {

    private val ad = InterstitialAd(activity).apply {
        setBlockId(blockId)
        setInterstitialEventListener(this@YandexInterstitial)
    }

    override fun destroy() = ad.destroy()

    override fun load() = ad.loadAd(AdRequest.builder().build())

    override fun onAdLeftApplication() = listener.onClick()

    override fun onInterstitialDismissed() = listener.onHide()

    /**
     * The AdRequestError, null or not, is not passed on; the listener only gets onError.
     */
    override fun onInterstitialFailedToLoad(error: AdRequestError?) = listener.onError()

    override fun onInterstitialLoaded() = listener.onLoad()

    /**
     * One shown event reports both onShow and onImpression, in that order.
     */
    override fun onInterstitialShown() {
        listener.onShow()
        listener.onImpression()
    }

    override fun show() = ad.show()

    override fun onAdClosed() {}

    override fun onAdOpened() {}
}
