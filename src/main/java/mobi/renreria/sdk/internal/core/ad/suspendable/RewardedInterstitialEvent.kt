/*
 * Lists the nine rewarded-interstitial events as a sealed hierarchy, so an exhaustive when must
 * cover each; only RewardedClick and RewardedError carry data.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.RenreriaAdError
import mobi.renreria.sdk.internal.adapter.ClickType

/**
 * Parallels InterstitialEvent with the video start, completion and reward events; RewardedHidden is
 * declared last, after RewardedError.
 */
sealed class RewardedInterstitialEvent {
    object RewardedLoaded: RewardedInterstitialEvent()

    object RewardedShown: RewardedInterstitialEvent()

    object RewardedImpression: RewardedInterstitialEvent()

    object RewardedCompleted: RewardedInterstitialEvent()

    object RewardedStarted: RewardedInterstitialEvent()

    /**
     * The reward is an event of its own, separate from RewardedCompleted, so a listener can react
     * to one without the other.
     */
    object RewardedReward: RewardedInterstitialEvent()

    class RewardedClick(val clickType: ClickType): RewardedInterstitialEvent()

    class RewardedError(val error: RenreriaAdError): RewardedInterstitialEvent()

    object RewardedHidden: RewardedInterstitialEvent()
}
