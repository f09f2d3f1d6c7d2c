/*
 * Wraps a Mintegral bid interstitial video handler and turns its callbacks into the host's
 * InterstitialListener events. The handler is built at construction with this object as its
 * listener. load passes the bid markup to loadFromBid and show calls showFromBid, so load has to
 * come first. Unlike MintegralInterstitial it claims no placement lock and always reports itself
 * ready to load.
 */
package mobi.renreria.adapter.mintegral.interstitial

import android.app.Activity
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class MintegralBidInterstitial(
    activity: Activity,
    private val adm: String,
    unitId: String,
    placementId: String,
    private val listener: InterstitialListener,
) : Interstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    InterstitialVideoListener {

    private val ad = MBBidInterstitialVideoHandler(activity, placementId, unitId).apply {
        setInterstitialVideoListener(this@MintegralBidInterstitial)
    }

    /**
     * With the listener detached, later SDK callbacks no longer reach the host listener.
     */
    override fun destroy() {
        ad.setInterstitialVideoListener(null)
    }

    override fun load() {
        ad.loadFromBid(adm)
    }

    /**
     * Completion or skip is reported before onHide; closing mid-video, for example, gives onSkip
     * and then onHide.
     */
    override fun onAdClose(isCompleteView: Boolean) {
        if (isCompleteView) {
            listener.onComplete()
        } else {
            listener.onSkip()
        }

        listener.onHide()
    }

    override fun onAdCloseWithIVReward(isComplete: Boolean, rewardAlertStatus: Int) {
    }

    /**
     * Show and impression are both reported from this single callback.
     */
    override fun onAdShow() {
        listener.onShow()

        listener.onImpression()
    }

    override fun onEndcardShow(placementId: String?, unitId: String?) {
    }

    /**
     * onLoad is sent from onVideoLoadSuccess, so this stays empty and the host gets one load
     * event.
     */
    override fun onLoadSuccess(placementId: String?, unitId: String?) {
    }

    /**
     * Show and load failures both map to the same onError event, and the message is not passed on.
     */
    override fun onShowFail(message: String?) {
        listener.onError()
    }

    override fun onVideoAdClicked(placementId: String?, unitId: String?) {
        listener.onClick()
    }

    override fun onVideoComplete(placementId: String?, unitId: String?) {
    }

    override fun onVideoLoadFail(message: String?) {
        listener.onError()
    }

    override fun onVideoLoadSuccess(placementId: String?, unitId: String?) {
        listener.onLoad()
    }

    override fun show() {
        ad.showFromBid()
    }
}
