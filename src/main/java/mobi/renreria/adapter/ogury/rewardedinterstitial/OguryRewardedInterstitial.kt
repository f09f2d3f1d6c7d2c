/*
 * Adapts an opt-in video ad object from the imported SDK to the RewardedInterstitial interface and
 * relays the SDK's callbacks to the given RewardedInterstitialListener. The adapter registers
 * itself as the ad's listener when it is built. load either reports an earlier completed load at
 * once or starts a new one, and show displays the ad. destroy detaches the listener so later SDK
 * callbacks stop reaching this adapter. AlwaysReadyToLoadAd supplies the load-availability
 * answers.
 */
package mobi.renreria.adapter.ogury.rewardedinterstitial

import android.app.Activity
import android.util.Log
import com.ogury.core.OguryError
import com.ogury.ed.OguryOptinVideoAd
import com.ogury.ed.OguryOptinVideoAdListener
import com.ogury.ed.OguryReward
import mobi.renreria.adapter.ogury.core.OguryInitializer
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

class OguryRewardedInterstitial(
    activity: Activity,
    adUnitId: String,
    private val listener: RewardedInterstitialListener
) : RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    OguryOptinVideoAdListener {

    val ENABLE_LOGS = OguryInitializer.ENABLE_LOGS
    val TAG: String? = OguryRewardedInterstitial::class.simpleName

    /**
     * The listener is attached at construction so that callbacks from the first load already reach
     * this adapter.
     */
    private val optinVideo = OguryOptinVideoAd(activity, adUnitId).apply { setListener(this@OguryRewardedInterstitial) }

    override fun destroy() {
        // The anonymous object's enclosing method supplies the current method's name, here
        // "destroy", as the log text.
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // Only the listener link is cleared; nothing else is called on the ad object.
        optinVideo.setListener(null)
    }

    override fun load() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // If an earlier load has finished, onLoad fires at once without reloading; otherwise it
        // arrives later through onAdLoaded.
        if (optinVideo.isLoaded) {
            listener.onLoad()
        } else {
            optinVideo.load()
        }
    }

    override fun onAdClicked() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onClick()
    }

    override fun onAdClosed() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onHide()
    }

    override fun onAdDisplayed() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onShow()
        // A display is reported as both a show and an impression, in that order.
        listener.onImpression()
    }

    override fun onAdError(oguryError: OguryError?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // The error detail is dropped, because the listener's onError takes no argument.
        listener.onError()
    }

    override fun onAdLoaded() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onLoad()
    }

    override fun onAdRewarded(reward: OguryReward?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // The reward's contents are ignored; only eligibility is signalled.
        listener.onEligibleForReward()
    }

    override fun show() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        optinVideo.show()
    }
}
