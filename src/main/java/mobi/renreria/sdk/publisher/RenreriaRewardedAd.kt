package mobi.renreria.sdk.publisher

/**
 * Rewarded interstitial ad interface.
 */
interface RenreriaRewardedAd {
    /**
     * Loads a rewarded video ad
     */
    fun load()
    /**
     * Shows rewarded video ad
     */
    fun show()
    /**
     * Checks if this rewarded video ad is ready to be shown.
     *
     * @return true if this rewarded video ad is ready to be shown.
     */
    fun isAdLoaded(): Boolean
    fun destroy()
}
