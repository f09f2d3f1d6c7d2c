/*
 * Interstitial lifecycle callbacks that also inherit onError; calling onClick with no argument
 * reports ClickType.Main.
 */
package mobi.renreria.sdk.internal.adapter

public interface InterstitialListener : AdErrorListener {
    public fun onLoad()
    public fun onShow()
    public fun onClick(clickType: ClickType = ClickType.Main)
    public fun onSkip()
    public fun onHide()
    public fun onImpression()
    public fun onComplete()
}
