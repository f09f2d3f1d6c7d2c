package mobi.renreria.adapter.mytarget.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

/**
 *
 * Adapter for My.Target sdk - interstitial type.
 *
**/
internal object MyTargetInterstitialFactory : InterstitialFactory, MetaData by MetaData("5.12.1") {

    /**
     *
     * Create MY.Target - interstitial.
     *
     * @param [activity] Activity.
     * @param [id] Advertising unit ID.
     * @param [listener] Ad event handler.
     * @return [Result<Interstitial, String>] Result.
     *
     **/
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        // Always succeeds. The ID must parse as a decimal Int to name its slot: "678" gives slot
        // 678, and anything unparsable gives 0. With a null bid ID, load() uses plain ad.load().
        return Result.Success(
            MyTargetInterstitial(
                activity = activity,
                slotId = id.toIntOrNull() ?: 0,
                bidId = null,
                listener = listener
            )
        )
    }

}
