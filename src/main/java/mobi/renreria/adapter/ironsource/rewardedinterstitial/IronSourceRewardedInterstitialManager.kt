/*
 * Relays IronSource demand-only rewarded video events to the ads of this adapter. Load results are
 * routed by ad id through the auto-subscribing registry. Open, click, reward, close and
 * show-failure events go only to the listener that the latest show call installed. Every event is
 * reposted onto the main dispatcher through a scope that can be replaced. Callers register with
 * tryAddListener, call show to become the displayed ad, and call removeListener when done, which
 * also empties the displayed slot if it held their listener.
 */
package mobi.renreria.adapter.ironsource.rewardedinterstitial

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.common.AutoSubscribeListener
import org.jetbrains.annotations.Nullable

internal object IronSourceRewardedInterstitialManager : ISDemandOnlyRewardedVideoListener {
  @Nullable
  private var currentDisplayingAd: ISDemandOnlyRewardedVideoListener? = null

  /**
   * Kept as a var so resetScope can swap in a fresh scope, because nothing launched on a cancelled
   * scope would run.
   */
  private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

  // IronSource callbacks are forwarded on the main thread.
  private fun onMain(action: () -> Unit) {
    scope.launch {
      action()
    }
  }

  /**
   * Keyed by ad id; its subscribe hook points IronSource's listener at this object.
   */
  private val listener = AutoSubscribeListener<String?, ISDemandOnlyRewardedVideoListener>(
    onSubscribe = {
      IronSource.setISDemandOnlyRewardedVideoListener(this)
    },
    onUnsubscribe = {

    },
  )

  /**
   * Cancelling drops forwarded callbacks that have not run yet, and the new scope lets later
   * callbacks dispatch again.
   */
  internal fun resetScope() {
    scope.cancel()
    scope = CoroutineScope(Dispatchers.Main)
  }

  fun load(
    activity: Activity,
    id: String,
  ) {
    IronSource.loadISDemandOnlyRewardedVideo(activity, id)
  }

  override fun onRewardedVideoAdClicked(id: String?) {
    onMain {
      currentDisplayingAd?.onRewardedVideoAdClicked(id)
    }
  }

  override fun onRewardedVideoAdClosed(id: String?) {
    onMain {
      currentDisplayingAd?.onRewardedVideoAdClosed(id)
    }
  }

  override fun onRewardedVideoAdLoadFailed(id: String?, error: IronSourceError?) {
    onMain {
      // Routed to the listeners registered under this id rather than to the displayed ad.
      listener.invoke(id) {
        it.onRewardedVideoAdLoadFailed(id, error)
      }
    }
  }

  override fun onRewardedVideoAdLoadSuccess(id: String?) {
    onMain {
      listener.invoke(id) {
        it.onRewardedVideoAdLoadSuccess(id)
      }
    }
  }

  override fun onRewardedVideoAdOpened(id: String?) {
    onMain {
      currentDisplayingAd?.onRewardedVideoAdOpened(id)
    }
  }

  override fun onRewardedVideoAdRewarded(id: String?) {
    onMain {
      currentDisplayingAd?.onRewardedVideoAdRewarded(id)
    }
  }

  override fun onRewardedVideoAdShowFailed(id: String?, error: IronSourceError?) {
    onMain {
      currentDisplayingAd?.onRewardedVideoAdShowFailed(id, error)
    }
  }

  internal val noopIronsourceListener = object : ISDemandOnlyRewardedVideoListener {
    override fun onRewardedVideoAdClicked(id: String?) {
    }

    override fun onRewardedVideoAdClosed(id: String?) {
    }

    override fun onRewardedVideoAdLoadFailed(id: String?, error: IronSourceError?) {
    }

    override fun onRewardedVideoAdLoadSuccess(id: String?) {
    }

    override fun onRewardedVideoAdOpened(id: String?) {
    }

    override fun onRewardedVideoAdRewarded(id: String?) {
    }

    override fun onRewardedVideoAdShowFailed(id: String?, error: IronSourceError?) {
    }
  }

  fun removeListener(
    id: String,
    adListener: ISDemandOnlyRewardedVideoListener,
  ) {
    listener.removeListener(id, adListener)

    // Only a matching listener clears the slot, so removing a different ad leaves the one on
    // screen still receiving events.
    if (currentDisplayingAd == adListener) {
      currentDisplayingAd = null
    }
  }

  fun show(
    id: String,
    currentDisplayingAd: ISDemandOnlyRewardedVideoListener,
  ) {
    // Set before the show request so that the open, reward and show-failed callbacks find their
    // target.
    this.currentDisplayingAd = currentDisplayingAd
    IronSource.showISDemandOnlyRewardedVideo(id)
  }

  fun tryAddListener(
    id: String,
    adListener: ISDemandOnlyRewardedVideoListener,
  ): Boolean {
    // Refuses a second listener for an id that already has one and returns false, so a second ad
    // with id "a" is rejected.
    return if (listener.hasListeners(id)) {
      false
    } else {
      listener.addListener(id, adListener)
      true
    }
  }
}
