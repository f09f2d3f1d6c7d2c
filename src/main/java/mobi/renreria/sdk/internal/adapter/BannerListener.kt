/*
 * Banners report only load, show, impression and click; there is no hide callback.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * Banner callbacks from an adapter; errors arrive through the inherited onError.
 */
public interface BannerListener : AdErrorListener {
    public fun onLoad()
    public fun onShow()
    public fun onImpression()
    public fun onClick()
}
