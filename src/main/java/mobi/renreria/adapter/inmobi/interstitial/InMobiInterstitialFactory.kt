/*
 * Singleton factory that gives the SDK an InMobi interstitial adapter for a string placement id,
 * with its metadata delegated to a MetaData built from a fixed string.
 */
package mobi.renreria.adapter.inmobi.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

public object InMobiInterstitialFactory :
    InterstitialFactory,
    MetaData by MetaData("9.0.9") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener,
    ): Result<Interstitial, String> {
        // Creation always succeeds: an id that does not parse as a Long, such as "abc", becomes
        // placement 0, while "123" becomes 123.
        return Result.Success(
            InMobiInterstitial(
                activity,
                id.toLongOrNull() ?: 0,
                listener,
            ),
        )
    }
}
