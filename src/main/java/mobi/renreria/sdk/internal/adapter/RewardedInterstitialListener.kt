/*
 * The AdMob adapter calls onShow, onImpression and onRewardedVideoStarted together when the ad
 * opens. When it closes, it calls onRewardedVideoCompleted, onEligibleForReward and onHide, in
 * that order.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * Rewarded callbacks from an adapter; errors arrive through the inherited onError. onClick defaults
 * to ClickType.Main.
 */
public interface RewardedInterstitialListener : AdErrorListener {
    public fun onLoad()
    public fun onShow()
    public fun onClick(clickType: ClickType = ClickType.Main)
    public fun onHide()
    public fun onImpression()
    public fun onEligibleForReward()
    public fun onRewardedVideoStarted()
    public fun onRewardedVideoCompleted()
}
