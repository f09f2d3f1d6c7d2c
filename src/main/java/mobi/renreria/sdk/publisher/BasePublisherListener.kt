package mobi.renreria.sdk.publisher

/**
 * Interface definition for a callback to be invoked when an ad event occurs.
 */
interface BasePublisherListener {
    /**
     * Called when a ad load is successful.
     * @param renreriaAd object which contains information about the ad unit that has been loaded
     */
    fun onAdLoadSuccess(renreriaAd: RenreriaAd)
    /**
     * Called when an ad could not be loaded.
     * @param error object that contains error details
     */
    fun onAdLoadFailed(error: RenreriaAdError)
    /**
     * Called when an ad show is successful.
     * @param renreriaAd object which contains information about the ad unit that has been shown
     */
    fun onAdShowSuccess(renreriaAd: RenreriaAd)
    /**
     * Called when an ad could not be shown.
     * @param error object that contains error details
     */
    fun onAdShowFailed(error: RenreriaAdError)
    /**
     * Called when an ad has been clicked
     * @param renreriaAd object containing ad data.
     */
    fun onAdClicked(renreriaAd: RenreriaAd)
    /**
     * Called when an ad has been hidden
     * @param renreriaAd object containing ad data.
     */
    fun onAdHidden(renreriaAd: RenreriaAd)
}
