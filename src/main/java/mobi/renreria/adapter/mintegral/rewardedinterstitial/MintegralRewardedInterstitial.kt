/*
 * Wraps a non-bid Mintegral rewarded video handler as a RewardedInterstitial, forwards SDK
 * callbacks to a RewardedInterstitialListener, and logs each step when
 * MintegralInitializer.ENABLE_LOGS is set. Unlike the bid variant, the handler is created in load,
 * so calling show before any load does nothing. Whether loading is allowed is fixed at
 * construction by calling tryLock with the unit id and this instance. destroy clears that flag,
 * detaches the listener and calls tryRelease with the same pair, so each instance should be
 * destroyed to match its tryLock.
 */
package mobi.renreria.adapter.mintegral.rewardedinterstitial

import android.app.Activity
import android.util.Log
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.RewardVideoListener
import mobi.renreria.adapter.mintegral.core.MintegralInitializer
import mobi.renreria.adapter.mintegral.core.tryLock
import mobi.renreria.adapter.mintegral.core.tryRelease
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

class MintegralRewardedInterstitial(
    private val activity: Activity,
    private val placementId: String,
    private val unitId: String,
    private val listener: RewardedInterstitialListener,
) : RewardedInterstitial,
    RewardVideoListener {

    private val TAG = javaClass.simpleName

    /**
     * Evaluated once during construction. The private setter means only destroy changes it, and
     * only to false.
     */
    private var isAdLoadOperationAvailable: Boolean = tryLock(unitId, this)
        private set

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable

    /**
     * Stays null until the first load. Each later load replaces it with a new handler that is
     * bound to this listener.
     */
    private var ad: MBRewardVideoHandler? = null

    override fun destroy() {
        ad?.setRewardVideoListener(null)
        // Cleared before tryRelease so the instance reports no load availability once it has been
        // released.
        isAdLoadOperationAvailable = false
        tryRelease(unitId, this)
    }

    override fun load() {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::load.name)
        }
        ad = MBRewardVideoHandler(activity, placementId, unitId).also {
            it.setRewardVideoListener(this)
            it.load()
        }
    }

    override fun onAdClose(isCompleteView: Boolean, rewardName: String, rewardAmount: Float) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onAdClose.name)
        }
        // As in the bid variant, reward eligibility is sent only for a completed view, and before
        // onHide.
        if (isCompleteView) {
            listener.onEligibleForReward()
        }
        listener.onHide()
    }

    override fun onAdShow() {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onAdShow.name)
        }
        listener.onShow()
        listener.onImpression()
    }

    override fun onEndcardShow(placementId: String?, unitId: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onEndcardShow.name)
        }
    }

    override fun onLoadSuccess(placementId: String?, unitId: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onLoadSuccess.name)
        }
    }

    override fun onShowFail(error: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onShowFail.name)
        }
        listener.onError()
    }

    override fun onVideoAdClicked(placementId: String?, unitId: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onVideoAdClicked.name)
        }
        listener.onClick()
    }

    override fun onVideoComplete(placementId: String?, unitId: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onVideoComplete.name)
        }
        listener.onRewardedVideoCompleted()
    }

    override fun onVideoLoadFail(error: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onVideoLoadFail.name)
        }
        listener.onError()
    }

    override fun onVideoLoadSuccess(placementId: String?, unitId: String?) {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::onVideoLoadSuccess.name)
        }
        listener.onLoad()
    }

    override fun show() {
        if (MintegralInitializer.ENABLE_LOGS) {
            Log.i(TAG, ::show.name)
        }
        // If load was never called, ad is null, so the call is skipped and no listener event
        // fires.
        ad?.show("1", "")
    }

}
