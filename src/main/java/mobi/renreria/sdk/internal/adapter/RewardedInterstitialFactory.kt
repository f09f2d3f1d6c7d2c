/*
 * Per-network source of rewarded interstitial ads: create returns a Result holding either the ad
 * or a String, and MetaData supplies the SDK version.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import mobi.renreria.sdk.internal.common.Result

interface RewardedInterstitialFactory : MetaData {
    /**
     * Creates rewarded interstitial instance for [id].
     */
    fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String>
}
