/*
 * Non-bid interstitial that loads a Mintegral interstitial video by unit and placement and
 * forwards the SDK callbacks to the host listener, logging each one when ENABLE_LOGS is on. At
 * construction it claims its unit ID in the shared placement registry, and only the instance that
 * got the claim reports itself ready to load. This keeps two live instances for one unit from both
 * loading. destroy detaches the handler's listener, marks the instance unavailable and releases
 * the claim, which frees the unit. Each load builds a fresh handler, and show uses the latest one.
 */
package mobi.renreria.adapter.mintegral.interstitial

import android.app.Activity
import android.util.Log
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import mobi.renreria.adapter.mintegral.core.MintegralInitializer.ENABLE_LOGS
import mobi.renreria.adapter.mintegral.core.tryLock
import mobi.renreria.adapter.mintegral.core.tryRelease
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class MintegralInterstitial(
    private val activity: Activity,
    private val placementId: String,
    private val unitId: String,
    private val listener: InterstitialListener,
) : Interstitial, InterstitialVideoListener {

    private val TAG: String = javaClass.simpleName

    private var ad: MBInterstitialVideoHandler? = null

    /**
     * The lock is tried only here: if instance A holds unit "u1", a new instance B for "u1" gets
     * false and stays unavailable even after A is destroyed.
     */
    private var isAdLoadOperationAvailable: Boolean = tryLock(unitId, this)
        private set

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable

    override fun destroy() {
        ad?.setInterstitialVideoListener(null)
        isAdLoadOperationAvailable = false
        // Releases only when this instance holds the lock, so destroying an instance that never
        // got it leaves the owner's claim in place.
        tryRelease(unitId, this)
    }

    override fun load() {
        // The anonymous object's enclosing method supplies the current method's name for the log
        // line.
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        MBInterstitialVideoHandler(activity, placementId, unitId).apply {
            setInterstitialVideoListener(this@MintegralInterstitial)
            load()
        }.also {
            ad = it
        }
    }

    override fun onAdClose(isCompleteView: Boolean) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        if (isCompleteView) {
            listener.onComplete()
        } else {
            listener.onSkip()
        }

        listener.onHide()
    }

    override fun onAdCloseWithIVReward(isComplete: Boolean, rewardAlertStatus: Int) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onAdShow() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onShow()

        listener.onImpression()
    }

    override fun onEndcardShow(placementId: String?, unitId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    /**
     * onLoad is sent from onVideoLoadSuccess instead of here.
     */
    override fun onLoadSuccess(placementId: String?, unitId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onShowFail(message: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onError()
    }

    override fun onVideoAdClicked(placementId: String?, unitId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onClick()
    }

    override fun onVideoComplete(placementId: String?, unitId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onVideoLoadFail(message: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onError()
    }

    override fun onVideoLoadSuccess(placementId: String?, unitId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onLoad()
    }

    override fun show() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        // Does nothing if load has never run, since ad is still null then.
        ad?.show()
    }
}
