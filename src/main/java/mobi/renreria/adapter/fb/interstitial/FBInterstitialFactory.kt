/*
 * Creates placement-based interstitials for the SDK, with metadata supplied by delegation to a
 * MetaData built from a fixed string.
 */
package mobi.renreria.adapter.fb.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object FBInterstitialFactory : InterstitialFactory,
    MetaData by MetaData("6.3.0") {

    /**
     * Always returns Success; id is used as the placement id and dynamicIds is ignored.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        return Result.Success(
            FBInterstitial(
                activity,
                id,
                listener
            )
        )
    }
}
