package mobi.renreria.sdk.publisher

/**
 * Interface definition for a callback to be invoked when an ad event occurs.
 */
interface RewardedInterstitialListener : BasePublisherListener {
    /**
     * Called when an ad has been shown in full-screen added to the activity and the video playback has started.
     * @param renreriaAd object containing ad data.
     */
    fun onRewardedVideoStarted(renreriaAd: RenreriaAd)
    /**
     * Called when an ad has been viewed in full completely, regardless of if a reward is to be given.
     * This callback is invoked in addition to the onUserRewarded(renreriaAd: RenreriaAd) method.
     * @param renreriaAd object containing ad data.
     */
    fun onRewardedVideoCompleted(renreriaAd: RenreriaAd)
    /**
     * Called when the user has viewed the ad and it is OK to reward the user.
     * @param renreriaAd object containing ad data.
     */
    fun onUserRewarded(renreriaAd: RenreriaAd)
}
