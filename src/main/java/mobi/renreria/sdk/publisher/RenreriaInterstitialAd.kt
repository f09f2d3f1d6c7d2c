package mobi.renreria.sdk.publisher

/**
 * show only attempts display, so call isAdLoaded first; call destroy to release resources.
 */
interface RenreriaInterstitialAd {

    /**
     * Loads the Renreria interstitial.
     */
    fun load()

    /**
     * Attempts to show the loaded interstitial.
     */
    fun show()

    /**
     * @return true if there is an interstitial loaded and ready to be shown, false otherwise.
     */
    fun isAdLoaded(): Boolean

    /**
     * Destroys the interstitial ad, freeing up system resources.
     */
    fun destroy()
}
