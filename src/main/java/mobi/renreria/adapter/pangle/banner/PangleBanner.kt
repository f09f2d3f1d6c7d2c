/*
 * Loads a 320 by 50 express banner through the imported SDK and shows the rendered view in the
 * BannerContainer. load sends an AdSlot request with this as the result listener.
 * onNativeExpressAdLoad keeps the first ad, attaches this as its interaction listener and renders
 * it. onRenderSuccess stores the view, adds it to the container and reports load, show and
 * impression, while a request or render failure reports onError. destroy removes the view and
 * destroys the ad, then clears both fields.
 */
package mobi.renreria.adapter.pangle.banner

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

class PangleBanner(
    activity: Activity,
    private val container: BannerContainer,
    private val codeId: String,
    private val listener: BannerListener
) : Banner, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {

    private val TAG = "PangleBanner"
    private val adNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var banner: View? = null
    private var expressAd: TTNativeExpressAd? = null

    override fun destroy() {
        // The view is removed only if rendering succeeded, since banner stays null until then.
        banner?.let { container.onRemove(it) }
        banner = null
        expressAd?.destroy()
        expressAd = null
    }

    override fun load() {
        val adSlot = AdSlot.Builder()
            .setSupportDeepLink(true)
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(320f, 50f)
            .build()

        // The result comes back through onNativeExpressAdLoad or onError on this object.
        adNative.loadBannerExpressAd(adSlot, this)
    }

    override fun onAdClicked(view: View?, type: Int) {
        listener.onClick()
    }

    /**
     * Show is left empty because onRenderSuccess already reports onShow.
     */
    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onError(code: Int, msg: String?) {
        listener.onError()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // Only the first ad is used, and a null list skips the block without any listener call.
        ads?.get(0)?.apply {
            expressAd = this
            setExpressInteractionListener(this@PangleBanner)
            render()
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        listener.onError()
    }

    /**
     * onLoad fires before the view is added, and onShow and onImpression fire right after it.
     */
    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        banner = view
        listener.onLoad()
        container.onAdd(view)
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdDismiss() {
    }
}
